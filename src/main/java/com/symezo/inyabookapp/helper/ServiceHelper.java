/*
 * Declares the REST endpoints as a Retrofit interface and builds one shared client for them on
 * demand. On its first call, getClient creates an OkHttp client with a 10 MiB disk cache and an
 * interceptor that forces a five-minute lifetime on responses. When a JVM property is set, it also
 * adds an interceptor that reroutes every request. Later calls return the same instance.
 * removeFromCache walks that same cache, so getClient must have run first, or cache is still null.
 */
package com.symezo.inyabookapp.helper;

import android.content.Context;

import com.symezo.inyabookapp.model.AgentModel;
import com.symezo.inyabookapp.model.AuthorReturnModel;
import com.symezo.inyabookapp.model.BookDetailModel;
import com.symezo.inyabookapp.model.BookRequestModel;
import com.symezo.inyabookapp.model.BookResultModel;
import com.symezo.inyabookapp.model.CategoryRequestModel;
import com.symezo.inyabookapp.model.CheckOutModel;
import com.symezo.inyabookapp.model.CountryModel;
import com.symezo.inyabookapp.model.DeliveryAddressModel;
import com.symezo.inyabookapp.model.FavoriteListModel;
import com.symezo.inyabookapp.model.FavoriteModel;
import com.symezo.inyabookapp.model.MemberModel;
import com.symezo.inyabookapp.model.MusicDetailModel;
import com.symezo.inyabookapp.model.MusicListModel;
import com.symezo.inyabookapp.model.MusicSellerResultModel;
import com.symezo.inyabookapp.model.OrderDetailListModel;
import com.symezo.inyabookapp.model.OrderListModel;
import com.symezo.inyabookapp.model.OrderReturnModel;
import com.symezo.inyabookapp.model.PurchasedHistoryReturnModel;
import com.symezo.inyabookapp.model.SarjapoeModel;
import com.symezo.inyabookapp.model.StateModel;
import com.symezo.inyabookapp.model.WishDetailModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ServiceHelper {

    /**
     * Created once by getClient and then reused; the Context passed to later calls is not used.
     */
    private static ApiService apiService;
    /**
     * Set by getClient together with apiService; removeFromCache reads it and throws
     * NullPointerException while it is still null.
     */
    private static Cache cache;
    /**
     * Name of the JVM system property that getClient checks for a server override.
     */
    private static final String SERVER_SETTING = "inyabook.server";

    /**
     * Each method maps to one HTTP call. An absolute URL in the annotation is used as written and
     * ignores baseUrl, so only getStates and getTownship resolve against BASE_URL; for example,
     * getStates requests BASE_URL followed by location/getstates.
     */
    public interface ApiService {

        @GET("https://primary-service.example/api/agent/_getAgent")
        Call<AgentModel> getAgent(@Query("selectedtownship") String township);

        /**
         * Without this header, a second cancel of the same order within five minutes would be
         * answered from the cache and never reach the server.
         */
        @Headers("Cache-Control: no-store")
        @GET("https://secondary-service.example/api/Book/orderCancelled")
        Call<String> cancelOrder(@Query("orderID") int orderID);

        /**
         * Uses the same endpoint as getAllBookByAuthorName and differs only in sending bookname
         * instead of authorname; Retrofit leaves a query parameter out of the URL when its value
         * is null.
         */
        @GET("https://secondary-service.example/api/book/BookAuthorList")
        Call<BookRequestModel> getAllBookByBookName(@Query("page") int page,@Query("bookname") String bookname);

        @GET("https://secondary-service.example/api/book/BookAuthorList")
        Call<BookRequestModel> getAllBookByAuthorName(@Query("page") int page,@Query("authorname") String authorname);

        @GET("https://secondary-service.example/api/book/getAuthor")
        Call<AuthorReturnModel> getAuthorList(@Query("pagesize") int pagesize,@Query("page") int page,@Query("authorname") String authorname);

        @GET("https://secondary-service.example/api/book/AuthorList")
        Call<BookRequestModel> getBookListByAuthor(@Query("AuthorGUID") String AuthorGUID,@Query("pagesize") int pagesize,@Query("page") int page);

        @GET("location/getstates")
        Call<ArrayList<StateModel>> getStates();

        @GET("location/gettownship")
        Call<ArrayList<StateModel>> getTownship(@Query("state") String state);

        /**
         * Points to the same host as BASE_URL but is written out in full, so it does not follow a
         * change to BASE_URL.
         */
        @GET("https://primary-service.example/api/location/getpostoffice")
        Call<ArrayList<StateModel>> getPostOffice(@Query("township") String township);

        @GET("https://secondary-service.example/api/book/getCategory")
        Call<CategoryRequestModel> getCategoryByType(@Query("SelectionType") String type, @Query("page") int pageNumber, @Query("pagesize") int pageSize, @Query("orderBy") String orderBy);

        @GET("https://secondary-service.example/api/book/getBookListByCategoryID")
        Call<BookRequestModel> getBookListByCategoryId(@Query("CategoryId") int categoryId, @Query("bookId") int bookId, @Query("pagesize") int pagesize, @Query("page") int pagenumber);

        @GET("https://secondary-service.example/api/book/getBookListByAuthorID")
        Call<BookRequestModel> getBookListByAuthorId(@Query("AuthorGUID") String AuthorGUID,@Query("bookid") int bookid, @Query("pagesize") int pagesize, @Query("page") int pagenumber);

        @GET("https://secondary-service.example/api/book/getMobileBook")
        Call<BookRequestModel> getBooksByType(@Query("SelectionType") String selectionType,@Query("id") int id,@Query("option") String option,@Query("name") String name, @Query("pagesize") int pagesize,@Query("page") int pagenumber);

        @GET("https://secondary-service.example/api/book/ShopList")
        Call<ArrayList<BookResultModel>> getBookSeller(@Query("title") String title);

        @GET("https://secondary-service.example/api/book/MusicShopList")
        Call<ArrayList<MusicSellerResultModel>> getMusicSeller(@Query("title") String title);

        @GET("https://secondary-service.example/api/order/BookDetail")
        Call<BookDetailModel> getBookDetail(@Query("BookID") int bookId, @Query("messengerId") String messengerId);

        @GET("https://secondary-service.example/api/book/getLocation")
        Call<ArrayList<CountryModel>> getCountryList();

        @GET("https://secondary-service.example/api/book/CommingSoonBookList")
        Call<BookRequestModel>getCommingSoonBooks(@Query("page") int pageNo, @Query("pagesize") int pageSize);

        @GET("https://secondary-service.example/api/Music/getMusicList")
        Call<MusicListModel> getMusicList(@Query("page") int pageNo);

        @GET("https://secondary-service.example/api/book/PromotionBook")
        Call<BookRequestModel> getSpecialOffer(@Query("page") int pageNo);

        @GET("https://secondary-service.example/api/Music/getSimilarMusiclistbyID")
        Call<MusicListModel> getMoreMusicList(@Query("albumid") int id, @Query("page") int pageNo);

        @GET("https://secondary-service.example/api/music/musicDetailbyID")
        Call<MusicDetailModel> getMusicDetailById(@Query("albumid") int id, @Query("appid") String appid);

        @GET("https://secondary-service.example/api/book/PurchaseList")
        Call<PurchasedHistoryReturnModel> getPurchaseHistory(@Query("messengerID") String messengerID, @Query("pagesize") int pageSize, @Query("page") int page);

        @GET("https://secondary-service.example/api/book/getFavoriteBook")
        Call<FavoriteListModel> getFavoriteBooks(@Query("customerid") String customerID, @Query("pagesize") int pageSize, @Query("page") int page);

        /**
         * Gson serializes the body to JSON; OkHttp caches only GET responses, so POST calls like
         * this one always reach the server.
         */
        @POST("https://secondary-service.example/api/book/createFavorite")
        Call<FavoriteModel> setFavorite(@Body FavoriteModel favoriteModel);

        @GET("https://secondary-service.example/api/book/OrderAddressList")
        Call<OrderListModel> getOrderList(@Query("messengerID") String messengerID,@Query("page") int page);

        @GET("https://secondary-service.example/api/order/sarjapoedetail")
        Call<SarjapoeModel> getSarjapoeData(@Query("MessengerID") String messengerID);

        @POST("https://secondary-service.example/api/Music/createMember")
        Call<SarjapoeModel> sendSarjapoeData(@Body SarjapoeModel sarjapoeModel);

        @POST("https://secondary-service.example/api/book/loginCustomer")
        Call<MemberModel> sendLoginData(@Body MemberModel memberModel);

        @POST("https://secondary-service.example/api/book/editCustomer")
        Call<MemberModel> editMember(@Body MemberModel memberModel);

        @POST("https://secondary-service.example/api/book/UpdateCustomer")
        Call<MemberModel> updateFcmToken(@Body MemberModel memberModel);

        @GET("https://secondary-service.example/api/book/getAddress")
        Call<ArrayList<DeliveryAddressModel>> getDeliveryAddressList(@Query("appid") String appID);

        @POST("https://secondary-service.example/api/book/addAddress")
        Call<DeliveryAddressModel> addDeliveryAddress(@Body DeliveryAddressModel deliveryAddressModel);

        /**
         * This GET deletes, and the header keeps a repeated delete of the same address from being
         * served out of the cache.
         */
        @Headers("Cache-Control: no-store")
        @GET("https://secondary-service.example/api/book/deleteAddress")
        Call<DeliveryAddressModel> deleteAddress(@Query("addressid") int addressId);

        @POST("https://secondary-service.example/api/order/checkout")
        Call<OrderReturnModel> setOrder(@Body CheckOutModel checkOutModel);

        @GET("https://secondary-service.example/api/order/ViewOrderList")
        Call<OrderDetailListModel> getOrderDetailList(@Query("orderID") int orderID,@Query("MessengerID") String messengerID);

        @GET("https://secondary-service.example/api/order/wishorderdetail")
        Call<WishDetailModel> getWishDetail(@Query("messengerID") String messengerID,@Query("orderID") int orderID);

        /**
         * Kept out of the cache so that each submit of the same orderID and itemqty reaches the
         * server.
         */
        @Headers("Cache-Control: no-store")
        @GET("https://secondary-service.example/api/order/RespondCustomer")
        Call<String> orderSubmit(@Query("orderID") int orderID,@Query("itemqty") int itemqty);

        @Headers("Cache-Control: no-store")
        @GET("https://secondary-service.example/api/order/RespondForPhone")
        Call<String> sendPhoneNo(@Query("phoneNo") String phoneNo,@Query("messengerId") String messengerId,@Query("orderId") int orderId);
    }

    /**
     * The Context is used only on the first call, to find the cache directory.
     */
    public static ApiService getClient(Context context) {
        if (apiService == null) {
            // Marks every network response as cacheable for five minutes; a request that says
            // no-store (the calls that change orders or addresses) neither reads nor fills the cache.
            Interceptor cacheInterceptor = chain -> {
                // As a network interceptor it sees the server's real response before OkHttp
                // decides whether to store it, so the server's own Cache-Control is replaced, not
                // merged.
                Response response = chain.proceed(chain.request());
                // A repeated GET for the same URL within 300 seconds is answered from disk, with
                // no request sent.
                response = response.newBuilder()
                        .header("Cache-Control", "public, max-age=" + 300)
                        .build();
                return response;
            };
            // Lives under the app cache directory, which the system may clear when storage runs
            // low.
            File httpCacheDirectory = new File(context.getCacheDir(), "responses");
            // 10 × 1024 × 1024 = 10,485,760 bytes; beyond that, OkHttp evicts the least recently
            // used entries.
            int cacheSize = 10 * 1024 * 1024;
            cache = new Cache(httpCacheDirectory, cacheSize);

            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            okHttpClientBuilder.addNetworkInterceptor(cacheInterceptor);
            okHttpClientBuilder.cache(cache);
            // With the JVM setting inyabook.server=http://HOST:PORT every request goes to that
            // server, path and query unchanged (the stand-in server of the tests and the start).
            if (System.getProperty(SERVER_SETTING) != null) {
                // An application interceptor runs before the cache, so cached entries are stored
                // under the rerouted address.
                okHttpClientBuilder.addInterceptor(chain -> {
                    // The property is read again on each request and must be a full URL;
                    // HttpUrl.get throws IllegalArgumentException for any other text.
                    HttpUrl server = HttpUrl.get(System.getProperty(SERVER_SETTING));
                    // Only the scheme, host and port change: an https call on port 443 to
                    // /api/book/getCategory?page=1, with a property giving http and port 8080,
                    // leaves as http on that host and port 8080, with the same path and query.
                    HttpUrl url = chain.request().url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                });
            }
            OkHttpClient okHttpClient = okHttpClientBuilder.build();

            // Gson converts JSON response bodies into the model types declared on each method.
            apiService = new Retrofit.Builder()
                    .baseUrl(AppConstant.BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Deletes every cached response whose URL contains BASE_URL followed by path; matching is by
     * substring, so location/gettownship also drops the township list of every state.
     */
    public static void removeFromCache(String path) {
        try {
            // The iterator from Cache.urls() supports remove, which deletes that entry from the
            // cache.
            Iterator<String> urls = cache.urls();
            while (urls.hasNext()) {
                String url = urls.next();
                if (url.contains(AppConstant.BASE_URL + path))
                    urls.remove();
            }
        } catch (IOException e) {
            // An I/O failure is only printed, and entries not yet visited stay cached.
            e.printStackTrace();
        }
    }

}
