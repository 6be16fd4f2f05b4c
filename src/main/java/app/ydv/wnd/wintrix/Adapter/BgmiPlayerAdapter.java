/*
 * Fills each player row with the username, the slot number labelled as the team, and the game UID,
 * taken from a list of joined-match records. The row views are looked up once in the holder and
 * then updated on every bind.
 */
package app.ydv.wnd.wintrix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.model.Joined_Match_Model;

import java.util.ArrayList;

public class BgmiPlayerAdapter extends RecyclerView.Adapter<BgmiPlayerAdapter.holder> {

    /**
     * The list is stored by reference, and getItemCount reads its size, so the caller must notify
     * the adapter after it changes the list.
     */
    ArrayList<Joined_Match_Model> mlist;
    Context mContext;

    public BgmiPlayerAdapter(ArrayList<Joined_Match_Model> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext). inflate(R.layout.player_layout,parent,false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {

     holder.player_name.setText(mlist.get(position).getUsername());
     // The slot number appears after a fixed "Team :" label, and the game user id after a "Game •
     // UID: " label.
     holder.team_name.setText("Team :" + mlist.get(position).getSlot_no());
     holder.game_uid.setText("Game • UID: " + mlist.get(position).getGame_userId());
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * This holder is an inner class, not static, so each instance keeps a reference to its
     * adapter.
     */
    public class holder extends RecyclerView.ViewHolder{
        TextView player_name;
        TextView team_name;
        TextView game_uid;

        public holder(@NonNull View itemView) {
            super(itemView);

            // The three views are found once per inflated row and then reused each time the row is
            // bound.
            player_name = itemView.findViewById(R.id.player_name);
            team_name = itemView.findViewById(R.id.teamNo);
            game_uid = itemView.findViewById(R.id.gameUid);
        }
    }
}
