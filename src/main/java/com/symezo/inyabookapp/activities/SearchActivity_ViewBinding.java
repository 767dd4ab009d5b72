/*
 * Binds six views of a SearchActivity layout to its fields: the result grid, the no-result view,
 * the sample tiles and the three tiles for authors, books and genres. The SearchView is not among
 * them, because the activity takes it from the options menu. The constructor finds each view by id
 * under the source view, using the decor view when only the activity is given, and throws with the
 * field name when a view is missing or has the wrong type. unbind nulls the six fields, then the
 * base fields, and throws if it is called a second time.
 */
package com.symezo.inyabookapp.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // The decor view is used as the root, which requires the layout to be set already.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        super(target, source);

        // The target is kept only so that unbind can clear these fields.
        this.target = target;

        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
        target.rlNoBookorAuthor = Utils.findRequiredViewAsType(source, R.id.rl_no_author, "field 'rlNoBookorAuthor'", RelativeLayout.class);
        target.llSample = Utils.findRequiredViewAsType(source, R.id.ll_sample, "field 'llSample'", LinearLayout.class);
        target.clAllAuthors = Utils.findRequiredViewAsType(source, R.id.cl_all_authors, "field 'clAllAuthors'", ConstraintLayout.class);
        target.clAllBooks = Utils.findRequiredViewAsType(source, R.id.cl_all_books, "field 'clAllBooks'", ConstraintLayout.class);
        target.clAllGenres = Utils.findRequiredViewAsType(source, R.id.cl_all_genres, "field 'clAllGenres'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Once the target has been cleared, any further unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSearch = null;
        target.rlNoBookorAuthor = null;
        target.llSample = null;
        target.clAllAuthors = null;
        target.clAllBooks = null;
        target.clAllGenres = null;

        // The base binding's views are released after this class's own fields.
        super.unbind();
    }
}
