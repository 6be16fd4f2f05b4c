/*
 * Binds the views of the bgmi_match_design layout to typed final fields so callers can reach each
 * view without looking it up again. inflate builds the view tree from that layout and hands its
 * root to bind. bind looks up each of the seventeen required children by id in a fixed order, and
 * it stops at the first one it cannot find. Because the constructor is private and is reached only
 * after every lookup succeeds, no field of an instance is ever null. The tree's root must be a
 * LinearLayout, since bind casts it and getRoot returns it with that type.
 */
package app.ydv.wnd.wintrix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ydv.wnd.wintrix.R;

public final class BgmiMatchDesignBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which lets the class satisfy ViewBinding while
   * exposing the root with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnIconImg;

  @NonNull
  public final TextView btnStatusTxt;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView entryFeeTxt;

  @NonNull
  public final LinearLayout exitInfoCard;

  @NonNull
  public final TextView exitStatus;

  @NonNull
  public final ProgressBar joinedProg;

  @NonNull
  public final TextView matchDiscription;

  @NonNull
  public final ImageView matchImages;

  @NonNull
  public final TextView matchMap;

  @NonNull
  public final TextView matchName;

  @NonNull
  public final TextView perkill;

  @NonNull
  public final CardView primaryBtn;

  @NonNull
  public final TextView prizePoll;

  @NonNull
  public final TextView totalJoin;

  @NonNull
  public final TextView totalJoinNum;

  @NonNull
  public final TextView totalPlayer;

  private BgmiMatchDesignBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnIconImg,
      @NonNull TextView btnStatusTxt, @NonNull TextView dateTime, @NonNull TextView entryFeeTxt,
      @NonNull LinearLayout exitInfoCard, @NonNull TextView exitStatus,
      @NonNull ProgressBar joinedProg, @NonNull TextView matchDiscription,
      @NonNull ImageView matchImages, @NonNull TextView matchMap, @NonNull TextView matchName,
      @NonNull TextView perkill, @NonNull CardView primaryBtn, @NonNull TextView prizePoll,
      @NonNull TextView totalJoin, @NonNull TextView totalJoinNum, @NonNull TextView totalPlayer) {
    this.rootView = rootView;
    this.btnIconImg = btnIconImg;
    this.btnStatusTxt = btnStatusTxt;
    this.dateTime = dateTime;
    this.entryFeeTxt = entryFeeTxt;
    this.exitInfoCard = exitInfoCard;
    this.exitStatus = exitStatus;
    this.joinedProg = joinedProg;
    this.matchDiscription = matchDiscription;
    this.matchImages = matchImages;
    this.matchMap = matchMap;
    this.matchName = matchName;
    this.perkill = perkill;
    this.primaryBtn = primaryBtn;
    this.prizePoll = prizePoll;
    this.totalJoin = totalJoin;
    this.totalJoinNum = totalJoinNum;
    this.totalPlayer = totalPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgmiMatchDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgmiMatchDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that match that container, while
    // attachToRoot false makes it return the layout's own root rather than parent; bind needs that
    // root to find the children and to cast it.
    View root = inflater.inflate(R.layout.bgmi_match_design, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgmiMatchDesignBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it still names the view
    // that could not be found.
    int id;
    // Any break leaves this block and skips the return, landing on the throw below; the return is
    // reached only when every lookup found its view.
    missingId: {
      id = R.id.btnIconImg;
      // findChildViewById returns null when no view under rootView has this id; its generic result
      // is cast at the assignment, so a view of another class under this id throws
      // ClassCastException instead.
      ImageView btnIconImg = ViewBindings.findChildViewById(rootView, id);
      if (btnIconImg == null) {
        break missingId;
      }

      id = R.id.btnStatusTxt;
      TextView btnStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusTxt == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.entryFeeTxt;
      TextView entryFeeTxt = ViewBindings.findChildViewById(rootView, id);
      if (entryFeeTxt == null) {
        break missingId;
      }

      id = R.id.exitInfoCard;
      LinearLayout exitInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (exitInfoCard == null) {
        break missingId;
      }

      id = R.id.exitStatus;
      TextView exitStatus = ViewBindings.findChildViewById(rootView, id);
      if (exitStatus == null) {
        break missingId;
      }

      id = R.id.joinedProg;
      ProgressBar joinedProg = ViewBindings.findChildViewById(rootView, id);
      if (joinedProg == null) {
        break missingId;
      }

      id = R.id.matchDiscription;
      TextView matchDiscription = ViewBindings.findChildViewById(rootView, id);
      if (matchDiscription == null) {
        break missingId;
      }

      id = R.id.matchImages;
      ImageView matchImages = ViewBindings.findChildViewById(rootView, id);
      if (matchImages == null) {
        break missingId;
      }

      id = R.id.matchMap;
      TextView matchMap = ViewBindings.findChildViewById(rootView, id);
      if (matchMap == null) {
        break missingId;
      }

      id = R.id.matchName;
      TextView matchName = ViewBindings.findChildViewById(rootView, id);
      if (matchName == null) {
        break missingId;
      }

      id = R.id.perkill;
      TextView perkill = ViewBindings.findChildViewById(rootView, id);
      if (perkill == null) {
        break missingId;
      }

      id = R.id.primaryBtn;
      CardView primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      id = R.id.prizePoll;
      TextView prizePoll = ViewBindings.findChildViewById(rootView, id);
      if (prizePoll == null) {
        break missingId;
      }

      id = R.id.totalJoin;
      TextView totalJoin = ViewBindings.findChildViewById(rootView, id);
      if (totalJoin == null) {
        break missingId;
      }

      id = R.id.totalJoinNum;
      TextView totalJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (totalJoinNum == null) {
        break missingId;
      }

      id = R.id.totalPlayer;
      TextView totalPlayer = ViewBindings.findChildViewById(rootView, id);
      if (totalPlayer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here, even when every child was found.
      return new BgmiMatchDesignBinding((LinearLayout) rootView, btnIconImg, btnStatusTxt, dateTime,
          entryFeeTxt, exitInfoCard, exitStatus, joinedProg, matchDiscription, matchImages,
          matchMap, matchName, perkill, primaryBtn, prizePoll, totalJoin, totalJoinNum,
          totalPlayer);
    }
    // getResourceName gives the package:type/name form of the id, for example
    // app.ydv.wnd.wintrix:id/perkill when perkill was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first one in the lookup order above is reported, so
    // fixing it can reveal the next on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
