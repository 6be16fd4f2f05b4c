/*
 * Binds the views of the dialog_join_esports_challenge layout to typed final fields. inflate
 * builds the tree from that layout, and bind looks up twelve required children by id, one after
 * another. These children are two buttons, a username input with its layout, a CircleImageView and
 * seven TextView labels. The first view that cannot be found ends the method with an exception
 * naming its resource, so every field of a returned binding refers to a real view. The root must
 * be a LinearLayout.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogJoinEsportsChallengeBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnJoinChallenge;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final CircleImageView imgCreator;

  @NonNull
  public final TextInputLayout layoutUsername;

  @NonNull
  public final TextView txtChallengeId;

  @NonNull
  public final TextView txtCreatedAt;

  @NonNull
  public final TextView txtCreatorName;

  @NonNull
  public final TextView txtEntryFee;

  @NonNull
  public final TextView txtGame;

  @NonNull
  public final TextView txtPrizePool;

  @NonNull
  public final TextView txtSolo;

  /**
   * Called only from bind after all twelve lookups succeeded; it stores the views and does no
   * further checks.
   */
  private DialogJoinEsportsChallengeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnJoinChallenge,
      @NonNull TextInputEditText etUsername, @NonNull CircleImageView imgCreator,
      @NonNull TextInputLayout layoutUsername, @NonNull TextView txtChallengeId,
      @NonNull TextView txtCreatedAt, @NonNull TextView txtCreatorName,
      @NonNull TextView txtEntryFee, @NonNull TextView txtGame, @NonNull TextView txtPrizePool,
      @NonNull TextView txtSolo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnJoinChallenge = btnJoinChallenge;
    this.etUsername = etUsername;
    this.imgCreator = imgCreator;
    this.layoutUsername = layoutUsername;
    this.txtChallengeId = txtChallengeId;
    this.txtCreatedAt = txtCreatedAt;
    this.txtCreatorName = txtCreatorName;
    this.txtEntryFee = txtEntryFee;
    this.txtGame = txtGame;
    this.txtPrizePool = txtPrizePool;
    this.txtSolo = txtSolo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinEsportsChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so its layout_
    // attributes have no effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinEsportsChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater's result as this layout's root even when a parent is
    // given; that root is what bind searches and casts.
    View root = inflater.inflate(R.layout.dialog_join_esports_challenge, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinEsportsChallengeBinding bind(@NonNull View rootView) {
    // Set before every lookup so the code after the block can report which id was missing.
    int id;
    // A break from here skips the constructor call and goes to the exception below.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnJoinChallenge;
      Button btnJoinChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinChallenge == null) {
        break missingId;
      }

      id = R.id.etUsername;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.imgCreator;
      // The view found under imgCreator must be a de.hdodenhof CircleImageView; a plain ImageView
      // under that id fails with ClassCastException at this assignment.
      CircleImageView imgCreator = ViewBindings.findChildViewById(rootView, id);
      if (imgCreator == null) {
        break missingId;
      }

      id = R.id.layoutUsername;
      TextInputLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.txtChallengeId;
      TextView txtChallengeId = ViewBindings.findChildViewById(rootView, id);
      if (txtChallengeId == null) {
        break missingId;
      }

      id = R.id.txtCreatedAt;
      TextView txtCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatedAt == null) {
        break missingId;
      }

      id = R.id.txtCreatorName;
      TextView txtCreatorName = ViewBindings.findChildViewById(rootView, id);
      if (txtCreatorName == null) {
        break missingId;
      }

      id = R.id.txtEntryFee;
      TextView txtEntryFee = ViewBindings.findChildViewById(rootView, id);
      if (txtEntryFee == null) {
        break missingId;
      }

      id = R.id.txtGame;
      TextView txtGame = ViewBindings.findChildViewById(rootView, id);
      if (txtGame == null) {
        break missingId;
      }

      id = R.id.txtPrizePool;
      TextView txtPrizePool = ViewBindings.findChildViewById(rootView, id);
      if (txtPrizePool == null) {
        break missingId;
      }

      id = R.id.txtSolo;
      TextView txtSolo = ViewBindings.findChildViewById(rootView, id);
      if (txtSolo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogJoinEsportsChallengeBinding((LinearLayout) rootView, btnClose,
          btnJoinChallenge, etUsername, imgCreator, layoutUsername, txtChallengeId, txtCreatedAt,
          txtCreatorName, txtEntryFee, txtGame, txtPrizePool, txtSolo);
    }
    // getResourceName yields the full name, such as app.ydv.wnd.wintrix:id/txtGame, for the first
    // view in the order above that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing id is ever reported per call, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
