/*
 * Data-binding class for the activity_popular_offers layout, exposing its card, image, title,
 * subtitle, list and floating action button as final fields. The bind and inflate overloads that
 * take no binding component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads. Those call ViewDataBinding.bind or ViewDataBinding.inflateInternal with the layout ID
 * and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanletix.android.inboxdollars.R;

public abstract class ActivityPopularOffersBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final FloatingActionButton fab;


    @NonNull
    public final ImageView image;


    @NonNull
    public final RecyclerView list;


    @NonNull
    public final TextView subtitle;


    @NonNull
    public final TextView title;

    /**
     * The views arrive in a different order from the field declarations, and title and subtitle
     * are both TextViews, so swapping those two arguments would still compile but label the views
     * wrongly; the int goes unchanged to the ViewDataBinding constructor.
     */
    public ActivityPopularOffersBinding(Object obj, View view, int i, ImageView imageView, CardView cardView, TextView titleView, RecyclerView recyclerView, TextView subtitleView, FloatingActionButton floatingActionButton) {
        super(obj, view, i);
        this.image = imageView;
        this.card = cardView;
        this.title = titleView;
        this.list = recyclerView;
        this.subtitle = subtitleView;
        this.fab = floatingActionButton;
    }

    public static ActivityPopularOffersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());

    }


    @Deprecated
    public static ActivityPopularOffersBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityPopularOffersBinding) ViewDataBinding.bind(obj, view, R.layout.activity_popular_offers);
    }

    @NonNull
    public static ActivityPopularOffersBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());

    }


    /**
     * With z true the inflated root is added to viewGroup; with z false, viewGroup only supplies
     * the root's layout parameters.
     */
    @NonNull
    public static ActivityPopularOffersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());

    }


    @Deprecated
    @NonNull
    public static ActivityPopularOffersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityPopularOffersBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_popular_offers, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityPopularOffersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given and nothing is attached, so the root comes back detached and its
        // layout_ attributes have no parent to resolve against yet.
        return (ActivityPopularOffersBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_popular_offers, null, false, obj);
    }
}
