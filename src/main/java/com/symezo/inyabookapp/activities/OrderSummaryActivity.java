/*
 * Lists the cart saved in preferences and moves on to checkout. The list is rebuilt from
 * preferences on every resume. The adapter reports row removals and quantity changes back through
 * the delegate methods. A flag set by quantity changes decides whether the shown rows are copied
 * back into preferences on leaving by the back button, the back row or Continue.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.OrderSummaryAdapter;
import com.symezo.inyabookapp.adapter.delegates.OrderSummaryDelegate;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.common.ItemOffsetDecoration;
import com.symezo.inyabookapp.common.Pageable;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CartModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Shows the saved cart, lets rows be removed or their quantities changed, and hands on to
 * checkout; edits are written back to preferences when leaving, continuing or removing a row.
 */
public class OrderSummaryActivity extends BaseActivity implements View.OnClickListener, OrderSummaryDelegate {
    @BindView(R.id.orderSummaryRc)
    RecyclerView orderSummaryRc;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.llContinue)
    LinearLayout llContinue;
    @BindView(R.id.no_item)
    LinearLayout ivNoItem;
    /**
     * Number of rows loaded by the last getData. Continue refuses to open checkout while it is
     * zero, and only the reload in removeItem changes it after a removal.
     */
    private int cartCount;

    private static final String TAG = "OrderSummaryActivity";

    private OrderSummaryAdapter mAdapter;

    private SharePreferenceHelper sharePreferenceHelper;

    /**
     * Set only by setCardChange and never cleared in this class, so after the first quantity edit
     * every later exit rewrites the saved cart.
     */
    private boolean isCartQtyChange = false;

    public static Intent getOrderSumaryIntent(Context context) {
        return new Intent(context, OrderSummaryActivity.class);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_summary;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        setupToolbarText(getString(R.string.shopping_cart));

        init();
    }

    private void init() {
        sharePreferenceHelper = new SharePreferenceHelper(this);
        mAdapter = new OrderSummaryAdapter(this);
        orderSummaryRc.setHasFixedSize(true);
        orderSummaryRc.addItemDecoration(new ItemOffsetDecoration(16));
        orderSummaryRc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        orderSummaryRc.setAdapter(mAdapter);

        llBack.setOnClickListener(this);
        llContinue.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means returning from checkout shows what is saved. Continue
        // writes edits first, so they survive that round trip.
        getData();
    }

    /**
     * Rebuilds the list from preferences; rows and count are reset first, so a reload never
     * doubles them. A null and an empty saved list both end with the no-item view and a count of
     * 0, while three saved carts end with a count of 3.
     */
    public void getData() {
        mAdapter.clear();
        ivNoItem.setVisibility(View.GONE);
        cartCount = 0;

        //get saved cartList
        ArrayList<CartModel> cartList = sharePreferenceHelper.getCartList();
        if (cartList != null) {
            // The footer is cleared only when a saved list was found.
            mAdapter.clearFooter();
            if (cartList.size() > 0) {
                for (CartModel cart : cartList) {
                    cartCount++;
                    mAdapter.add(cart);
                }
            } else {
                ivNoItem.setVisibility(View.VISIBLE);
            }
        } else {
            ivNoItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBack:
                if (isCartQtyChange) {
                    // Copies the adapter rows back into a cart list; the casts rely on the adapter
                    // holding only CartModel rows.
                    ArrayList<CartModel> cartList = new ArrayList<>();
                    for (Pageable pageable : mAdapter.getItemsList()) {
                        cartList.add((CartModel) pageable);
                    }
                    sharePreferenceHelper.saveCartList(cartList);
                }
                finish();
                break;
            case R.id.llContinue:
                // Checks the count from the last load rather than the adapter size.
                if (cartCount != 0) {
                    if (isCartQtyChange) {
                        ArrayList<CartModel> cartList = new ArrayList<>();
                        for (Pageable pageable : mAdapter.getItemsList()) {
                            cartList.add((CartModel) pageable);
                        }
                        sharePreferenceHelper.saveCartList(cartList);
                    }
                    // Edits are saved before starting checkout, so the next screen and the reload
                    // on return both read them.
                    startActivity(MakeOrderActivity.getMakeOrderIntent(this));
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_item_in_cart), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void removeItem(CartModel cartModel) {
        // Works on the shown rows, so unsaved quantity edits are kept, and removes every entry
        // with the same item id, so duplicates go together.
        ArrayList<CartModel> cartList = new ArrayList<>();
        for (Pageable pageable : mAdapter.getItemsList()) {
            cartList.add((CartModel) pageable);
        }

        Iterator<CartModel> iterator = cartList.iterator();
        while (iterator.hasNext()) {
            CartModel cartObj = iterator.next();
            if(cartObj.getItemID() == cartModel.getItemID()) {
                iterator.remove();
            }
        }

        if (cartList.size() != 0) {
            //save cartList
            sharePreferenceHelper.saveCartList(cartList);
        } else {
            sharePreferenceHelper.clearCart();
        }
        // The saved list now holds the quantity edits too, so reloading keeps them.
        getData();
    }

    @Override
    public void setCardChange() {
        // Called by the adapter when a quantity changes; the save waits until the user leaves or
        // continues.
        isCartQtyChange = true;
    }

    @Override
    public void onBackPressed() {
        // Same save as the back row, so the hardware back and the on-screen back keep edits alike.
        if (isCartQtyChange) {
            ArrayList<CartModel> cartList = new ArrayList<>();
            for (Pageable pageable : mAdapter.getItemsList()) {
                cartList.add((CartModel) pageable);
            }
            sharePreferenceHelper.saveCartList(cartList);
        }
        super.onBackPressed();
    }
}
