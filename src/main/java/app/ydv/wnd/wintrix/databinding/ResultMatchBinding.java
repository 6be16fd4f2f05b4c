/*
 * Binds the result_match layout, a card with a match's name, map, image, fees, team type, date and
 * a watch button, to typed public fields. inflate always inflates detached, attaches only on
 * request, then hands the view to bind. bind resolves the thirteen child views in alphabetical id
 * order and constructs the binding only if all exist; otherwise it reports the first absent id by
 * resource name in a NullPointerException.
 */
package app.ydv.wnd.wintrix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ydv.wnd.wintrix.R;

public final class ResultMatchBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the unchecked cast in bind means the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStatusTxt;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView dateTimeTxt;

  @NonNull
  public final TextView entryFeeTxt;

  @NonNull
  public final TextView matchDiscription;

  @NonNull
  public final ImageView matchImages;

  @NonNull
  public final TextView matchMap;

  @NonNull
  public final TextView matchName;

  @NonNull
  public final Button matchWatchBtn;

  @NonNull
  public final TextView perkill;

  @NonNull
  public final CardView primaryBtn;

  @NonNull
  public final TextView prizePoll;

  @NonNull
  public final TextView teamType;

  /**
   * Only bind calls this, once every lookup has returned a view, so the thirteen public fields are
   * never null.
   */
  private ResultMatchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStatusTxt,
      @NonNull TextView dateTime, @NonNull TextView dateTimeTxt, @NonNull TextView entryFeeTxt,
      @NonNull TextView matchDiscription, @NonNull ImageView matchImages,
      @NonNull TextView matchMap, @NonNull TextView matchName, @NonNull Button matchWatchBtn,
      @NonNull TextView perkill, @NonNull CardView primaryBtn, @NonNull TextView prizePoll,
      @NonNull TextView teamType) {
    this.rootView = rootView;
    this.btnStatusTxt = btnStatusTxt;
    this.dateTime = dateTime;
    this.dateTimeTxt = dateTimeTxt;
    this.entryFeeTxt = entryFeeTxt;
    this.matchDiscription = matchDiscription;
    this.matchImages = matchImages;
    this.matchMap = matchMap;
    this.matchName = matchName;
    this.matchWatchBtn = matchWatchBtn;
    this.perkill = perkill;
    this.primaryBtn = primaryBtn;
    this.prizePoll = prizePoll;
    this.teamType = teamType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the root's layout_ attributes are then not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than the parent,
    // which is what bind needs; adding it afterwards keeps one path for both cases.
    View root = inflater.inflate(R.layout.result_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultMatchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block leaving id on the missing view, and reaching
    // the end without a break returns the binding, so the throw below runs only when a view is
    // missing.
    missingId: {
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

      id = R.id.dateTimeTxt;
      TextView dateTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTxt == null) {
        break missingId;
      }

      id = R.id.entryFeeTxt;
      TextView entryFeeTxt = ViewBindings.findChildViewById(rootView, id);
      if (entryFeeTxt == null) {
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

      id = R.id.matchWatchBtn;
      // The lookup is typed by the variable: if the layout holds a different view class under this
      // id, the assignment fails with ClassCastException rather than the missing-id error.
      Button matchWatchBtn = ViewBindings.findChildViewById(rootView, id);
      if (matchWatchBtn == null) {
        break missingId;
      }

      id = R.id.perkill;
      TextView perkill = ViewBindings.findChildViewById(rootView, id);
      if (perkill == null) {
        break missingId;
      }

      id = R.id.primaryBtn;
      // primaryBtn is declared as a CardView, so the layout must use that class or a subclass for
      // this id.
      CardView primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      id = R.id.prizePoll;
      TextView prizePoll = ViewBindings.findChildViewById(rootView, id);
      if (prizePoll == null) {
        break missingId;
      }

      id = R.id.teamType;
      TextView teamType = ViewBindings.findChildViewById(rootView, id);
      if (teamType == null) {
        break missingId;
      }

      return new ResultMatchBinding((LinearLayout) rootView, btnStatusTxt, dateTime, dateTimeTxt,
          entryFeeTxt, matchDiscription, matchImages, matchMap, matchName, matchWatchBtn, perkill,
          primaryBtn, prizePoll, teamType);
    }
    // Turns the failing numeric id into its resource name so the message says which view is
    // absent, for example one ending in id/teamType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
