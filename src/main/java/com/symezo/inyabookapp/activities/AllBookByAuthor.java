/*
 * Two-column grid of one author's books, loaded 10 at a time. The author id and name arrive as
 * intent extras written by `getAllBookByAuthorIntent`: the id drives every request, and the name
 * only builds the toolbar title. `init` sets up the client, adapter, dialog and scroll listener
 * and then calls `getData` for the first page. The scroll listener appends each further page. Both
 * paths share `pageNumber` and keep their request in the one `call` field.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.AllNewAndTrendingAdapter;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.common.ItemOffsetDecoration;
import com.symezo.inyabookapp.common.SmartScrollListener;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.BookRequestModel;
import com.symezo.inyabookapp.model.BookResultModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllBookByAuthor extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.rl_no_author)
    RelativeLayout rlNoAuthor;

    MyanProgressDialog myanProgressDialog;
    AllNewAndTrendingAdapter adapter;
    private String authorGuid;
    /**
     * Extra keys shared by the intent builder and `init`; both extras are read back only there.
     */
    private static String IE_AUTHOR_ID = "Author_Id";
    private static String IE_AUTHOR_NAME = "Author_Name";
    private ServiceHelper.ApiService service;
    private Call<BookRequestModel> call;
    /**
     * Page size sent with every request, both on the first load and on each later page.
     */
    private int PAGE_LIMIT = 10;
    private int pageNumber;

    public static Intent getAllBookByAuthorIntent(Context context, String authorGuId, String authorName) {
        Intent intent = new Intent(context, AllBookByAuthor.class);
        // NEW_TASK and CLEAR_TOP both stay, so the screen can also be started from a non-activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(IE_AUTHOR_ID, authorGuId);
        intent.putExtra(IE_AUTHOR_NAME, authorName);
        return intent;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        init();
    }

    private void init() {
        service = ServiceHelper.getClient(this);
        adapter = new AllNewAndTrendingAdapter();
        myanProgressDialog = new MyanProgressDialog(this);
        pageNumber = AppConstant.INITITAL_PAGE_NUMBER;
        // Used only to pick the title's word order from the stored locale language.
        SharePreferenceHelper helper = new SharePreferenceHelper(this);
        Intent intent = getIntent();
        authorGuid = intent.getStringExtra(IE_AUTHOR_ID);
        // With name N and `book_by` text B, Myanmar gives "N B" and any other language gives "B
        // N".
        if (helper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
            setupToolbarText(String.format("%s%s", intent.getStringExtra(IE_AUTHOR_NAME), " " + getResources().getString(R.string.book_by)));
        } else {
            setupToolbarText(String.format("%s%s", getResources().getString(R.string.book_by) + " ", intent.getStringExtra(IE_AUTHOR_NAME)));
        }
        SmartScrollListener smartScrollListener = new SmartScrollListener(() -> {
            pageNumber++;
            myanProgressDialog.showDialog();
            call = service.getBookListByAuthor(authorGuid, PAGE_LIMIT, pageNumber);
            call.enqueue(new Callback<BookRequestModel>() {
                @Override
                public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                    // Dialog is hidden in both callbacks, so it never stays up after a page
                    // request ends.
                    myanProgressDialog.hideDialog();
                    // A failed or empty-body page leaves the grid as it is, and pageNumber is
                    // rolled back so the next scroll asks for the same page again.
                    if (response.isSuccessful() && response.body() != null) {
                        for (BookResultModel resultModel : response.body().getResults()) {
                            adapter.add(resultModel);
                        }
                    } else {
                        pageNumber--;
                    }
                }

                @Override
                public void onFailure(Call<BookRequestModel> call, Throwable t) {
                    myanProgressDialog.hideDialog();
                    pageNumber--;
                }
            });
        });

        recyclerView.setHasFixedSize(true);
        // Two columns: each row shows two books.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(2));
        recyclerView.addOnScrollListener(smartScrollListener);
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // The empty view is hidden before each load, so it appears only when the current load
        // returns no books.
        rlNoAuthor.setVisibility(View.GONE);
        adapter.clear();
        adapter.showLoading();
        // Reads the current `pageNumber`, which is the initial page when called from `init`.
        call = service.getBookListByAuthor(authorGuid, PAGE_LIMIT, pageNumber);
        call.enqueue(new Callback<BookRequestModel>() {
            @Override
            public void onResponse(Call<BookRequestModel> call, Response<BookRequestModel> response) {
                adapter.clearFooter();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // No books shows the no-author view, while the grid itself stays visible
                        // underneath.
                        if (response.body().getResults().size() > 0) {
                            for (BookResultModel resultModel : response.body().getResults()) {
                                adapter.add(resultModel);
                            }
                        } else {
                            rlNoAuthor.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    // A non-success status and a network failure both end in the same retry
                    // footer.
                    handleFailure();
                }
            }

            @Override
            public void onFailure(Call<BookRequestModel> call, Throwable t) {
                handleFailure();
            }

            private void handleFailure() {
                adapter.clearFooter();
                // The retry action calls `getData` again, which clears the grid and shows the
                // loading footer before requesting.
                adapter.showRetry(R.layout.recycler_footer_retry, R.id.retry_container,
                        () -> getData());
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        // Layout that must contain `recycler` and `rl_no_author`, the ids the binding requires.
        return R.layout.activity_all_books;
    }

}
