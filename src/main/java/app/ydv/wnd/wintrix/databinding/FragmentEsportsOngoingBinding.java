/*
 * Binds the views of the fragment_esports_ongoing layout to typed final fields. inflate builds the
 * tree from that layout, and bind looks up twenty-one required children by id in a fixed order.
 * These children are two buttons, a RecyclerView, a ProgressBar, an appcompat SearchView and a set
 * of LinearLayout views that each have a matching TextView. The first lookup that finds nothing
 * ends bind with an exception naming that id, so every field of a returned binding refers to a
 * real view. The root element must be a LinearLayout, because bind casts it and getRoot returns it
 * with that type.
 */
package app.ydv.wnd.wintrix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ydv.wnd.wintrix.R;

public final class FragmentEsportsOngoingBinding implements ViewBinding {
  /**
   * Private; getRoot returns it so the fragment can use it as its content view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * allLayout and each of the other LinearLayout fields named for a range have a separate ...Txt
   * TextView field, and the two are looked up independently by their own ids.
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final TextView allLayoutTxt;

  @NonNull
  public final Button createBtn;

  @NonNull
  public final RecyclerView esportRecycler;

  @NonNull
  public final LinearLayout fiftyOneToHundred;

  @NonNull
  public final TextView fiftyOneToHundredTxt;

  @NonNull
  public final LinearLayout fiveHundredToOneThousand;

  @NonNull
  public final TextView fiveHundredToOneThousandTxt;

  @NonNull
  public final Button howToPlayBtn;

  @NonNull
  public final LinearLayout hundredToFiveHundred;

  @NonNull
  public final TextView hundredToFiveHundredTxt;

  @NonNull
  public final LinearLayout oneThousandPlus;

  @NonNull
  public final TextView oneThousandPlusTxt;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * refreshBtn is typed as a LinearLayout, not a Button, so the view under this id in the layout
   * must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout refreshBtn;

  @NonNull
  public final TextView refreshTxt;

  /**
   * This is androidx.appcompat.widget.SearchView; a framework android.widget.SearchView under the
   * searchView id would not pass the cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout tenToTwenty;

  @NonNull
  public final TextView tenToTwentyTxt;

  @NonNull
  public final LinearLayout twentyToFifty;

  @NonNull
  public final TextView twentyToFiftyTxt;

  private FragmentEsportsOngoingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allLayout, @NonNull TextView allLayoutTxt, @NonNull Button createBtn,
      @NonNull RecyclerView esportRecycler, @NonNull LinearLayout fiftyOneToHundred,
      @NonNull TextView fiftyOneToHundredTxt, @NonNull LinearLayout fiveHundredToOneThousand,
      @NonNull TextView fiveHundredToOneThousandTxt, @NonNull Button howToPlayBtn,
      @NonNull LinearLayout hundredToFiveHundred, @NonNull TextView hundredToFiveHundredTxt,
      @NonNull LinearLayout oneThousandPlus, @NonNull TextView oneThousandPlusTxt,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout refreshBtn,
      @NonNull TextView refreshTxt, @NonNull SearchView searchView,
      @NonNull LinearLayout tenToTwenty, @NonNull TextView tenToTwentyTxt,
      @NonNull LinearLayout twentyToFifty, @NonNull TextView twentyToFiftyTxt) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.allLayoutTxt = allLayoutTxt;
    this.createBtn = createBtn;
    this.esportRecycler = esportRecycler;
    this.fiftyOneToHundred = fiftyOneToHundred;
    this.fiftyOneToHundredTxt = fiftyOneToHundredTxt;
    this.fiveHundredToOneThousand = fiveHundredToOneThousand;
    this.fiveHundredToOneThousandTxt = fiveHundredToOneThousandTxt;
    this.howToPlayBtn = howToPlayBtn;
    this.hundredToFiveHundred = hundredToFiveHundred;
    this.hundredToFiveHundredTxt = hundredToFiveHundredTxt;
    this.oneThousandPlus = oneThousandPlus;
    this.oneThousandPlusTxt = oneThousandPlusTxt;
    this.progressBar = progressBar;
    this.refreshBtn = refreshBtn;
    this.refreshTxt = refreshTxt;
    this.searchView = searchView;
    this.tenToTwenty = tenToTwenty;
    this.tenToTwentyTxt = tenToTwentyTxt;
    this.twentyToFifty = twentyToFifty;
    this.twentyToFiftyTxt = twentyToFiftyTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEsportsOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no container layout params; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsportsOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build layout params for that container, while attachToRoot
    // false still returns this layout's own root for bind to search and cast.
    View root = inflater.inflate(R.layout.fragment_esports_ongoing, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsportsOngoingBinding bind(@NonNull View rootView) {
    // Always set to the id of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw.
    missingId: {
      id = R.id.allLayout;
      LinearLayout allLayout = ViewBindings.findChildViewById(rootView, id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.allLayoutTxt;
      TextView allLayoutTxt = ViewBindings.findChildViewById(rootView, id);
      if (allLayoutTxt == null) {
        break missingId;
      }

      id = R.id.createBtn;
      Button createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.esportRecycler;
      // The view under esportRecycler must be an androidx RecyclerView, since the generic result
      // is cast to that type at this assignment.
      RecyclerView esportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (esportRecycler == null) {
        break missingId;
      }

      id = R.id.fiftyOneToHundred;
      LinearLayout fiftyOneToHundred = ViewBindings.findChildViewById(rootView, id);
      if (fiftyOneToHundred == null) {
        break missingId;
      }

      id = R.id.fiftyOneToHundredTxt;
      TextView fiftyOneToHundredTxt = ViewBindings.findChildViewById(rootView, id);
      if (fiftyOneToHundredTxt == null) {
        break missingId;
      }

      id = R.id.fiveHundredToOneThousand;
      LinearLayout fiveHundredToOneThousand = ViewBindings.findChildViewById(rootView, id);
      if (fiveHundredToOneThousand == null) {
        break missingId;
      }

      id = R.id.fiveHundredToOneThousandTxt;
      TextView fiveHundredToOneThousandTxt = ViewBindings.findChildViewById(rootView, id);
      if (fiveHundredToOneThousandTxt == null) {
        break missingId;
      }

      id = R.id.howToPlayBtn;
      Button howToPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (howToPlayBtn == null) {
        break missingId;
      }

      id = R.id.hundredToFiveHundred;
      LinearLayout hundredToFiveHundred = ViewBindings.findChildViewById(rootView, id);
      if (hundredToFiveHundred == null) {
        break missingId;
      }

      id = R.id.hundredToFiveHundredTxt;
      TextView hundredToFiveHundredTxt = ViewBindings.findChildViewById(rootView, id);
      if (hundredToFiveHundredTxt == null) {
        break missingId;
      }

      id = R.id.oneThousandPlus;
      LinearLayout oneThousandPlus = ViewBindings.findChildViewById(rootView, id);
      if (oneThousandPlus == null) {
        break missingId;
      }

      id = R.id.oneThousandPlusTxt;
      TextView oneThousandPlusTxt = ViewBindings.findChildViewById(rootView, id);
      if (oneThousandPlusTxt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The view under this id must be a ProgressBar or one of its subclasses for this cast to
      // succeed.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      LinearLayout refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.refreshTxt;
      TextView refreshTxt = ViewBindings.findChildViewById(rootView, id);
      if (refreshTxt == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tenToTwenty;
      LinearLayout tenToTwenty = ViewBindings.findChildViewById(rootView, id);
      if (tenToTwenty == null) {
        break missingId;
      }

      id = R.id.tenToTwentyTxt;
      TextView tenToTwentyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tenToTwentyTxt == null) {
        break missingId;
      }

      id = R.id.twentyToFifty;
      LinearLayout twentyToFifty = ViewBindings.findChildViewById(rootView, id);
      if (twentyToFifty == null) {
        break missingId;
      }

      id = R.id.twentyToFiftyTxt;
      TextView twentyToFiftyTxt = ViewBindings.findChildViewById(rootView, id);
      if (twentyToFiftyTxt == null) {
        break missingId;
      }

      // The root of the inflated layout must be a LinearLayout; any other root class throws
      // ClassCastException here, even though every child was found.
      return new FragmentEsportsOngoingBinding((LinearLayout) rootView, allLayout, allLayoutTxt,
          createBtn, esportRecycler, fiftyOneToHundred, fiftyOneToHundredTxt,
          fiveHundredToOneThousand, fiveHundredToOneThousandTxt, howToPlayBtn, hundredToFiveHundred,
          hundredToFiveHundredTxt, oneThousandPlus, oneThousandPlusTxt, progressBar, refreshBtn,
          refreshTxt, searchView, tenToTwenty, tenToTwentyTxt, twentyToFifty, twentyToFiftyTxt);
    }
    // getResourceName maps the int id back to its name, for example
    // app.ydv.wnd.wintrix:id/tenToTwentyTxt when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // With several views missing, only the first in the order above is named, so fixing the layout
    // may reveal the next missing id on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
