/*
 * Gives typed access to the leaderboard layout's list and its three podium slots, each an image, a
 * name and an amount, so callers skip findViewById. Both inflate overloads end in bind, which
 * looks up each of the ten views once in a fixed order and builds the binding only when all of
 * them are found. On the first missing view it throws a NullPointerException naming that view's
 * resource, so a layout edit that drops or renames an id fails at bind time rather than later.
 */
package app.ydv.wnd.wintrix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ydv.wnd.wintrix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentLeaderboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so the layout's root
   * element must stay a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewLeaderboard;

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

  /**
   * Private so the only way in is bind, which passes every view only after checking it is
   * non-null.
   */
  private FragmentLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewLeaderboard, @NonNull TextView top1Amount,
      @NonNull CircleImageView top1Image, @NonNull TextView top1Name, @NonNull TextView top2Amount,
      @NonNull CircleImageView top2Image, @NonNull TextView top2Name, @NonNull TextView top3Amount,
      @NonNull CircleImageView top3Image, @NonNull TextView top3Name) {
    this.rootView = rootView;
    this.recyclerViewLeaderboard = recyclerViewLeaderboard;
    this.top1Amount = top1Amount;
    this.top1Image = top1Image;
    this.top1Name = top1Name;
    this.top2Amount = top2Amount;
    this.top2Image = top2Image;
    this.top2Name = top2Name;
    this.top3Amount = top3Amount;
    this.top3Image = top3Image;
    this.top3Name = top3Name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
    // container; use the three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be generated, with attachToRoot always false;
    // the view is added by hand below instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // missing; a full match returns from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.recyclerViewLeaderboard;
      RecyclerView recyclerViewLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeaderboard == null) {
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

      return new FragmentLeaderboardBinding((LinearLayout) rootView, recyclerViewLeaderboard,
          top1Amount, top1Image, top1Name, top2Amount, top2Image, top2Name, top3Amount, top3Image,
          top3Name);
    }
    // getResourceName gives the id in package:type/name form, such as one ending in id/top2Name if
    // that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
