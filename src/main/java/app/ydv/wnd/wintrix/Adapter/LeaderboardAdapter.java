/*
 * Binds users into ranked rows that show name, earnings and profile image, with the earnings text
 * formatted by LeaderboardFragment.formatAmount. setData refreshes the rows by refilling the
 * adapter's own list and notifying.
 */
package app.ydv.wnd.wintrix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ydv.wnd.wintrix.Fragments.LeaderboardFragment;
import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.model.User;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranked rows below the leaderboard's podium, so the first row is rank 4.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.holder> {

    ArrayList<User> mlist;
    Context mContext;

    public LeaderboardAdapter(ArrayList<User> mlist, Context mContext) {
        this.mlist = mlist;
        this.mContext = mContext;
    }

    public void setData(List<User> users) {
        // users must not be this adapter's own list, because clearing would empty it before addAll
        // and leave no rows.
        mlist.clear();
        mlist.addAll(users);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.leaderboard_item, parent, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        User user = mlist.get(position);
        // Position 0 shows "#4" and position 6 shows "#10", so the host must supply the list
        // without its top three.
        holder.rankTxt.setText("#" + (position + 4));
        holder.userName.setText(user.getName());
        holder.userAmount.setText("₹" + LeaderboardFragment.formatAmount(user.getTotalEarning()));
        // Picasso shows new_users while the profile image loads.
        Picasso.get().load(user.getProfile()).placeholder(R.drawable.new_users).into(holder.userImage);
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class holder extends RecyclerView.ViewHolder {
        TextView rankTxt;
        ImageView userImage;
        TextView userName;
        TextView userAmount;

        public holder(@NonNull View itemView) {
            super(itemView);
            rankTxt = itemView.findViewById(R.id.rankTxt);
            userImage = itemView.findViewById(R.id.userImage);
            userName = itemView.findViewById(R.id.userName);
            userAmount = itemView.findViewById(R.id.userAmount);
        }
    }
}
