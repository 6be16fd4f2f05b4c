/*
 * Holds typed references to every view that the home fragment layout needs, so callers reach them
 * through fields rather than repeated id lookups. Both inflate overloads inflate
 * R.layout.fragment_home and pass the new root to bind. bind looks up each child by id in a fixed
 * order and either builds the binding through the private constructor or throws, naming the first
 * id it could not find. The root must be a FrameLayout, and that one object is stored both as
 * rootView and as swipeRefreshLayout.
 */
package app.ydv.wnd.wintrix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ydv.wnd.wintrix.R;

import com.denzcoskun.imageslider.ImageSlider;
import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout as passed to bind; getRoot returns it, and swipeRefreshLayout
   * holds the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView allTxt;

  @NonNull
  public final ConstraintLayout cardViews;

  @NonNull
  public final TextView challengeTxt;

  @NonNull
  public final TextView esportsTxt;

  /**
   * Found by id like the other children; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView gameRecy;

  @NonNull
  public final ConstraintLayout homeMainLayout;

  /**
   * ImageSlider comes from the denzcoskun image slider library, so the view under this id must be
   * of that class.
   */
  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final View indicatorAll;

  @NonNull
  public final View indicatorChallenge;

  @NonNull
  public final View indicatorEsports;

  @NonNull
  public final View indicatorLudo;

  @NonNull
  public final TextView ludoTxt;

  @NonNull
  public final TextView noGamesTxt;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and callers reach only
   * View methods without a cast.
   */
  @NonNull
  public final View shimmerBanner;

  @NonNull
  public final View shimmerBottomBanner;

  @NonNull
  public final CardView shimmerCardSlider;

  @NonNull
  public final LinearLayout shimmerClassicHeader;

  @NonNull
  public final View shimmerClassicRecycler;

  @NonNull
  public final LinearLayout shimmerEsportsHeader;

  @NonNull
  public final View shimmerGameRecycler;

  /**
   * ShimmerFrameLayout comes from the Facebook shimmer library; this class only stores it and
   * never starts or stops its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout shimmerTabs;

  @NonNull
  public final View shimmerUnderline;

  /**
   * bind does not look this up by id: it is the root cast to FrameLayout, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final FrameLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout tabChanger;

  /**
   * top1, top2 and top3 are parallel sets of three views each: Amount, Image and Name. Adding a
   * view to one set without the others makes the sets differ in shape.
   */
  @NonNull
  public final TextView top1Amount;

  @NonNull
  public final CircleImageView top1Image;

  @NonNull
  public final TextView top1Name;

  @NonNull
  public final TextView top2Amount;

  @NonNull
  public final CircleImageView top2Image;

  @NonNull
  public final TextView top2Name;

  @NonNull
  public final TextView top3Amount;

  @NonNull
  public final CircleImageView top3Image;

  @NonNull
  public final TextView top3Name;

  @NonNull
  public final ConstraintLayout topPlayerCard;

  @NonNull
  public final LinearLayout topThreeLayout;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type
   * (TextView, View, LinearLayout), so swapping two of them in the call at the end of bind still
   * compiles but wires the wrong view into a field. Keep this order in step with that call.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView allTxt,
      @NonNull ConstraintLayout cardViews, @NonNull TextView challengeTxt,
      @NonNull TextView esportsTxt, @NonNull RecyclerView gameRecy,
      @NonNull ConstraintLayout homeMainLayout, @NonNull ImageSlider imageSlider,
      @NonNull ImageView imageView40, @NonNull View indicatorAll,
      @NonNull View indicatorChallenge, @NonNull View indicatorEsports, @NonNull View indicatorLudo,
      @NonNull TextView ludoTxt, @NonNull TextView noGamesTxt, @NonNull View shimmerBanner,
      @NonNull View shimmerBottomBanner, @NonNull CardView shimmerCardSlider,
      @NonNull LinearLayout shimmerClassicHeader, @NonNull View shimmerClassicRecycler,
      @NonNull LinearLayout shimmerEsportsHeader, @NonNull View shimmerGameRecycler,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout shimmerTabs,
      @NonNull View shimmerUnderline, @NonNull FrameLayout swipeRefreshLayout,
      @NonNull LinearLayout tabChanger, @NonNull TextView top1Amount,
      @NonNull CircleImageView top1Image, @NonNull TextView top1Name, @NonNull TextView top2Amount,
      @NonNull CircleImageView top2Image, @NonNull TextView top2Name, @NonNull TextView top3Amount,
      @NonNull CircleImageView top3Image, @NonNull TextView top3Name,
      @NonNull ConstraintLayout topPlayerCard, @NonNull LinearLayout topThreeLayout) {
    this.rootView = rootView;
    this.allTxt = allTxt;
    this.cardViews = cardViews;
    this.challengeTxt = challengeTxt;
    this.esportsTxt = esportsTxt;
    this.gameRecy = gameRecy;
    this.homeMainLayout = homeMainLayout;
    this.imageSlider = imageSlider;
    this.imageView40 = imageView40;
    this.indicatorAll = indicatorAll;
    this.indicatorChallenge = indicatorChallenge;
    this.indicatorEsports = indicatorEsports;
    this.indicatorLudo = indicatorLudo;
    this.ludoTxt = ludoTxt;
    this.noGamesTxt = noGamesTxt;
    this.shimmerBanner = shimmerBanner;
    this.shimmerBottomBanner = shimmerBottomBanner;
    this.shimmerCardSlider = shimmerCardSlider;
    this.shimmerClassicHeader = shimmerClassicHeader;
    this.shimmerClassicRecycler = shimmerClassicRecycler;
    this.shimmerEsportsHeader = shimmerEsportsHeader;
    this.shimmerGameRecycler = shimmerGameRecycler;
    this.shimmerLayout = shimmerLayout;
    this.shimmerTabs = shimmerTabs;
    this.shimmerUnderline = shimmerUnderline;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabChanger = tabChanger;
    this.top1Amount = top1Amount;
    this.top1Image = top1Image;
    this.top1Name = top1Name;
    this.top2Amount = top2Amount;
    this.top2Image = top2Image;
    this.top2Name = top2Name;
    this.top3Amount = top3Amount;
    this.top3Image = top3Image;
    this.top3Name = top3Name;
    this.topPlayerCard = topPlayerCard;
    this.topThreeLayout = topThreeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view that was handed to bind, not a parent it may have been attached to.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build the root's LayoutParams from a parent, so
    // the returned view is detached and has no parent-specific layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, because LayoutInflater
    // returns the parent rather than the inflated view when it attaches. Passing parent still lets
    // it generate LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching is done by hand so that root stays the inflated view. If attachToParent is true,
      // parent must be non-null, or this call throws NullPointerException.
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout that lacks a required id fails here with the
    // missing-view exception.
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding; the tree can come from inflate or from a layout
   * the caller inflated. rootView must be a FrameLayout, and every id below must exist among its
   * descendants.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both allTxt and topThreeLayout are absent, the break happens here and the message names
      // allTxt.
      id = R.id.allTxt;
      // findChildViewById is generic, so the cast to TextView is made at this assignment. A view
      // that has this id but is of another class throws ClassCastException instead of the
      // missing-view message.
      TextView allTxt = ViewBindings.findChildViewById(rootView, id);
      if (allTxt == null) {
        break missingId;
      }

      id = R.id.cardViews;
      ConstraintLayout cardViews = ViewBindings.findChildViewById(rootView, id);
      if (cardViews == null) {
        break missingId;
      }

      id = R.id.challengeTxt;
      TextView challengeTxt = ViewBindings.findChildViewById(rootView, id);
      if (challengeTxt == null) {
        break missingId;
      }

      id = R.id.esportsTxt;
      TextView esportsTxt = ViewBindings.findChildViewById(rootView, id);
      if (esportsTxt == null) {
        break missingId;
      }

      id = R.id.gameRecy;
      RecyclerView gameRecy = ViewBindings.findChildViewById(rootView, id);
      if (gameRecy == null) {
        break missingId;
      }

      id = R.id.homeMainLayout;
      ConstraintLayout homeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMainLayout == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.imageView40;
      ImageView imageView40 = ViewBindings.findChildViewById(rootView, id);
      if (imageView40 == null) {
        break missingId;
      }

      id = R.id.indicatorAll;
      View indicatorAll = ViewBindings.findChildViewById(rootView, id);
      if (indicatorAll == null) {
        break missingId;
      }

      id = R.id.indicatorChallenge;
      View indicatorChallenge = ViewBindings.findChildViewById(rootView, id);
      if (indicatorChallenge == null) {
        break missingId;
      }

      id = R.id.indicatorEsports;
      View indicatorEsports = ViewBindings.findChildViewById(rootView, id);
      if (indicatorEsports == null) {
        break missingId;
      }

      id = R.id.indicatorLudo;
      View indicatorLudo = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLudo == null) {
        break missingId;
      }

      id = R.id.ludoTxt;
      TextView ludoTxt = ViewBindings.findChildViewById(rootView, id);
      if (ludoTxt == null) {
        break missingId;
      }

      id = R.id.noGamesTxt;
      TextView noGamesTxt = ViewBindings.findChildViewById(rootView, id);
      if (noGamesTxt == null) {
        break missingId;
      }

      // Layout ids from shimmer_banner through shimmer_underline use underscores, and each is
      // bound to the camelCase field of the same words.
      id = R.id.shimmer_banner;
      View shimmerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBanner == null) {
        break missingId;
      }

      id = R.id.shimmer_bottom_banner;
      View shimmerBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottomBanner == null) {
        break missingId;
      }

      id = R.id.shimmer_card_slider;
      CardView shimmerCardSlider = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardSlider == null) {
        break missingId;
      }

      id = R.id.shimmer_classic_header;
      LinearLayout shimmerClassicHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerClassicHeader == null) {
        break missingId;
      }

      id = R.id.shimmer_classic_recycler;
      View shimmerClassicRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shimmerClassicRecycler == null) {
        break missingId;
      }

      id = R.id.shimmer_esports_header;
      LinearLayout shimmerEsportsHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEsportsHeader == null) {
        break missingId;
      }

      id = R.id.shimmer_game_recycler;
      View shimmerGameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGameRecycler == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_tabs;
      LinearLayout shimmerTabs = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTabs == null) {
        break missingId;
      }

      id = R.id.shimmer_underline;
      View shimmerUnderline = ViewBindings.findChildViewById(rootView, id);
      if (shimmerUnderline == null) {
        break missingId;
      }

      // No lookup and no update of id here. findChildViewById searches only the root's
      // descendants, so the root itself is taken by cast, and a root that is not a FrameLayout
      // throws ClassCastException at this line.
      FrameLayout swipeRefreshLayout = (FrameLayout) rootView;

      id = R.id.tabChanger;
      LinearLayout tabChanger = ViewBindings.findChildViewById(rootView, id);
      if (tabChanger == null) {
        break missingId;
      }

      id = R.id.top1Amount;
      TextView top1Amount = ViewBindings.findChildViewById(rootView, id);
      if (top1Amount == null) {
        break missingId;
      }

      id = R.id.top1Image;
      CircleImageView top1Image = ViewBindings.findChildViewById(rootView, id);
      if (top1Image == null) {
        break missingId;
      }

      id = R.id.top1Name;
      TextView top1Name = ViewBindings.findChildViewById(rootView, id);
      if (top1Name == null) {
        break missingId;
      }

      id = R.id.top2Amount;
      TextView top2Amount = ViewBindings.findChildViewById(rootView, id);
      if (top2Amount == null) {
        break missingId;
      }

      id = R.id.top2Image;
      CircleImageView top2Image = ViewBindings.findChildViewById(rootView, id);
      if (top2Image == null) {
        break missingId;
      }

      id = R.id.top2Name;
      TextView top2Name = ViewBindings.findChildViewById(rootView, id);
      if (top2Name == null) {
        break missingId;
      }

      id = R.id.top3Amount;
      TextView top3Amount = ViewBindings.findChildViewById(rootView, id);
      if (top3Amount == null) {
        break missingId;
      }

      id = R.id.top3Image;
      CircleImageView top3Image = ViewBindings.findChildViewById(rootView, id);
      if (top3Image == null) {
        break missingId;
      }

      id = R.id.top3Name;
      TextView top3Name = ViewBindings.findChildViewById(rootView, id);
      if (top3Name == null) {
        break missingId;
      }

      id = R.id.topPlayerCard;
      ConstraintLayout topPlayerCard = ViewBindings.findChildViewById(rootView, id);
      if (topPlayerCard == null) {
        break missingId;
      }

      id = R.id.topThreeLayout;
      LinearLayout topThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topThreeLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again and passed twice, once as
      // the root and once as swipeRefreshLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, allTxt, cardViews, challengeTxt,
          esportsTxt, gameRecy, homeMainLayout, imageSlider, imageView40, indicatorAll,
          indicatorChallenge, indicatorEsports, indicatorLudo, ludoTxt, noGamesTxt, shimmerBanner,
          shimmerBottomBanner, shimmerCardSlider, shimmerClassicHeader, shimmerClassicRecycler,
          shimmerEsportsHeader, shimmerGameRecycler, shimmerLayout, shimmerTabs, shimmerUnderline,
          swipeRefreshLayout, tabChanger, top1Amount, top1Image, top1Name, top2Amount, top2Image,
          top2Name, top3Amount, top3Image, top3Name, topPlayerCard, topThreeLayout);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package:type/entry form, so a missing cardViews view is reported as
    // app.ydv.wnd.wintrix:id/cardViews.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: callers get either a complete binding or this exception, which
    // names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
