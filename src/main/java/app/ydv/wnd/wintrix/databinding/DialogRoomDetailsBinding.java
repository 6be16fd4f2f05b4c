/*
 * Binds the six views of the dialog_room_details layout, which are four buttons and two TextView
 * fields, to typed final fields. inflate builds the tree, and bind looks each view up by id in
 * order. The first view it cannot find makes bind throw an exception naming that id. A returned
 * binding therefore always holds all six views under a LinearLayout root.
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

public final class DialogRoomDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final Button copyRoomId;

  @NonNull
  public final Button copyRoomPassword;

  @NonNull
  public final TextView txtRoomId;

  @NonNull
  public final TextView txtRoomPassword;

  /**
   * Only bind calls this, after each of the six lookups returned a view.
   */
  private DialogRoomDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnOkay, @NonNull Button copyRoomId, @NonNull Button copyRoomPassword,
      @NonNull TextView txtRoomId, @NonNull TextView txtRoomPassword) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOkay = btnOkay;
    this.copyRoomId = copyRoomId;
    this.copyRoomPassword = copyRoomPassword;
    this.txtRoomId = txtRoomId;
    this.txtRoomPassword = txtRoomPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of parent, so bind always
    // works on the right view.
    View root = inflater.inflate(R.layout.dialog_room_details, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a break leaves it naming the missing view.
    int id;
    // Breaking out of this block skips the return and reaches the throw.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.copyRoomId;
      Button copyRoomId = ViewBindings.findChildViewById(rootView, id);
      if (copyRoomId == null) {
        break missingId;
      }

      id = R.id.copyRoomPassword;
      Button copyRoomPassword = ViewBindings.findChildViewById(rootView, id);
      if (copyRoomPassword == null) {
        break missingId;
      }

      id = R.id.txtRoomId;
      TextView txtRoomId = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomId == null) {
        break missingId;
      }

      id = R.id.txtRoomPassword;
      TextView txtRoomPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomPassword == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogRoomDetailsBinding((LinearLayout) rootView, btnClose, btnOkay, copyRoomId,
          copyRoomPassword, txtRoomId, txtRoomPassword);
    }
    // For example, a layout without copyRoomPassword reports
    // app.ydv.wnd.wintrix:id/copyRoomPassword, provided the four views checked before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
