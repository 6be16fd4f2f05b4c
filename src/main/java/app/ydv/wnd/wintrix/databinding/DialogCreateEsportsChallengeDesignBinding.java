/*
 * Binds the views of the dialog_create_esports_challenge_design layout to typed final fields.
 * inflate builds the tree from that layout, and bind then looks up fifteen children by id, in the
 * order they are listed below. The first lookup that fails raises an exception naming that
 * resource, so an instance exists only when all fifteen views were found. The buttons, the five
 * Chip views, the three TextInputEditText fields and their TextInputLayout wrappers, and the two
 * TextView labels are all reached through these fields. The root element must be a LinearLayout.
 */
package app.ydv.wnd.wintrix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ydv.wnd.wintrix.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogCreateEsportsChallengeDesignBinding implements ViewBinding {
  /**
   * Kept private; callers reach the top of the tree through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCreateChallenge;

  @NonNull
  public final Chip chip100;

  @NonNull
  public final Chip chip20;

  @NonNull
  public final Chip chip200;

  @NonNull
  public final Chip chip50;

  @NonNull
  public final Chip chip500;

  @NonNull
  public final TextInputEditText etEntryFee;

  @NonNull
  public final TextInputEditText etMatchDateTime;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final TextInputLayout layoutEntryFee;

  @NonNull
  public final TextInputLayout layoutMatchDateTime;

  @NonNull
  public final TextInputLayout layoutUsername;

  @NonNull
  public final TextView txtCommission;

  @NonNull
  public final TextView txtPrizePool;

  /**
   * Reached only from bind once every lookup has succeeded, so each argument is a view that was
   * actually found in the tree.
   */
  private DialogCreateEsportsChallengeDesignBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnCreateChallenge, @NonNull Chip chip100,
      @NonNull Chip chip20, @NonNull Chip chip200, @NonNull Chip chip50, @NonNull Chip chip500,
      @NonNull TextInputEditText etEntryFee, @NonNull TextInputEditText etMatchDateTime,
      @NonNull TextInputEditText etUsername, @NonNull TextInputLayout layoutEntryFee,
      @NonNull TextInputLayout layoutMatchDateTime, @NonNull TextInputLayout layoutUsername,
      @NonNull TextView txtCommission, @NonNull TextView txtPrizePool) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCreateChallenge = btnCreateChallenge;
    this.chip100 = chip100;
    this.chip20 = chip20;
    this.chip200 = chip200;
    this.chip50 = chip50;
    this.chip500 = chip500;
    this.etEntryFee = etEntryFee;
    this.etMatchDateTime = etMatchDateTime;
    this.etUsername = etUsername;
    this.layoutEntryFee = layoutEntryFee;
    this.layoutMatchDateTime = layoutMatchDateTime;
    this.layoutUsername = layoutUsername;
    this.txtCommission = txtCommission;
    this.txtPrizePool = txtPrizePool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateEsportsChallengeDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a free-standing tree that the caller can attach later, for example as the content of a
    // dialog; no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateEsportsChallengeDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false makes the call return this layout's own
    // root; with true it would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_create_esports_challenge_design, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateEsportsChallengeDesignBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    // Each failed check breaks out to the throw below, and the statements after it are never run.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCreateChallenge;
      Button btnCreateChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateChallenge == null) {
        break missingId;
      }

      // The chips are checked in the order chip100, chip20, chip200, chip50, chip500, which
      // decides which id is reported when more than one chip is missing.
      id = R.id.chip100;
      Chip chip100 = ViewBindings.findChildViewById(rootView, id);
      if (chip100 == null) {
        break missingId;
      }

      id = R.id.chip20;
      Chip chip20 = ViewBindings.findChildViewById(rootView, id);
      if (chip20 == null) {
        break missingId;
      }

      id = R.id.chip200;
      Chip chip200 = ViewBindings.findChildViewById(rootView, id);
      if (chip200 == null) {
        break missingId;
      }

      id = R.id.chip50;
      Chip chip50 = ViewBindings.findChildViewById(rootView, id);
      if (chip50 == null) {
        break missingId;
      }

      id = R.id.chip500;
      Chip chip500 = ViewBindings.findChildViewById(rootView, id);
      if (chip500 == null) {
        break missingId;
      }

      id = R.id.etEntryFee;
      // Each TextInputEditText and its TextInputLayout are looked up on their own by id, so a
      // layout must carry both ids even though one view wraps the other.
      TextInputEditText etEntryFee = ViewBindings.findChildViewById(rootView, id);
      if (etEntryFee == null) {
        break missingId;
      }

      id = R.id.etMatchDateTime;
      TextInputEditText etMatchDateTime = ViewBindings.findChildViewById(rootView, id);
      if (etMatchDateTime == null) {
        break missingId;
      }

      id = R.id.etUsername;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.layoutEntryFee;
      TextInputLayout layoutEntryFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntryFee == null) {
        break missingId;
      }

      id = R.id.layoutMatchDateTime;
      TextInputLayout layoutMatchDateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchDateTime == null) {
        break missingId;
      }

      id = R.id.layoutUsername;
      TextInputLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.txtCommission;
      TextView txtCommission = ViewBindings.findChildViewById(rootView, id);
      if (txtCommission == null) {
        break missingId;
      }

      id = R.id.txtPrizePool;
      TextView txtPrizePool = ViewBindings.findChildViewById(rootView, id);
      if (txtPrizePool == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogCreateEsportsChallengeDesignBinding((LinearLayout) rootView, btnCancel,
          btnCreateChallenge, chip100, chip20, chip200, chip50, chip500, etEntryFee,
          etMatchDateTime, etUsername, layoutEntryFee, layoutMatchDateTime, layoutUsername,
          txtCommission, txtPrizePool);
    }
    // getResourceName turns the int id back into its resource name, such as
    // app.ydv.wnd.wintrix:id/chip50, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException stops construction, so no binding with a null view escapes this method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
