/*
 * Binds esport challenges to rows that show the challenge id, entry fee, prize pool, age and
 * creator, and hands taps to a listener supplied by the host. The adapter reads the list it was
 * given directly, so the host changes that list and then notifies. userId is fixed at construction
 * and decides, for each row, whether the accept button shows.
 */
package app.ydv.wnd.wintrix.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.model.EsportChallengeModel;
import app.ydv.wnd.wintrix.model.EsportPlayerModel;
import app.ydv.wnd.wintrix.utility.TimeAgo;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Esports challenge rows; a challenge the user created has no accept button.
 */
public class EsportChallengeAdapter extends RecyclerView.Adapter<EsportChallengeAdapter.holder> {

    /**
     * The host implements these callbacks: onAccept for the accept button and onItemClick for the
     * rest of the row. Both receive the challenge that is bound to that row.
     */
    public interface OnChallengeClickListener {
        void onAccept(EsportChallengeModel challenge);

        void onItemClick(EsportChallengeModel challenge);
    }

    Context mContext;
    ArrayList<EsportChallengeModel> mlist;
    long userId;
    double esportCommission;
    OnChallengeClickListener listener;

    public EsportChallengeAdapter(Context mContext, ArrayList<EsportChallengeModel> mlist, long userId,
                                  double esportCommission, OnChallengeClickListener listener) {
        this.mContext = mContext;
        this.mlist = mlist;
        this.userId = userId;
        this.esportCommission = esportCommission;
        this.listener = listener;
    }

    public void setEsportCommission(double esportCommission) {
        this.esportCommission = esportCommission;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.esport_challenge_item, parent, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        EsportChallengeModel challenge = mlist.get(position);
        // For example, challenge id 42 shows as "CHL_42".
        holder.challengeIdTxt.setText("CHL_" + challenge.getChallengeId());
        holder.entryFeeTxt.setText("₹" + challenge.getEntryFee());
        holder.prizePoolTxt.setText("₹" + challenge.getPrizePool());
        holder.timeAgoTxt.setText(TimeAgo.getTimeAgo(challenge.getCreatedAt()));

        if (challenge.getPlayers() != null && !challenge.getPlayers().isEmpty()) {
            // The first player in the list is treated as the creator.
            EsportPlayerModel creator = challenge.getPlayers().get(0);
            holder.creatorName.setText(creator.getUsername());
            Picasso.get().load(creator.getProfile()).placeholder(R.drawable.new_users).into(holder.creatorImage);
        } else {
            holder.creatorName.setText("");
            holder.creatorImage.setImageResource(R.drawable.new_users);
        }

        // Visibility is set both ways for the same recycling reason. Matching ids mean the current
        // user created this challenge, so there is nothing for them to accept.
        holder.acceptBtn.setVisibility(challenge.getUserId() == userId ? View.GONE : View.VISIBLE);
        // Listeners are set again on every bind and capture this row's challenge, so a recycled
        // row never reports the one it showed before.
        holder.acceptBtn.setOnClickListener(v -> listener.onAccept(challenge));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(challenge));
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class holder extends RecyclerView.ViewHolder {
        TextView challengeIdTxt;
        TextView creatorName;
        ImageView creatorImage;
        TextView entryFeeTxt;
        TextView prizePoolTxt;
        TextView timeAgoTxt;
        Button acceptBtn;

        public holder(@NonNull View itemView) {
            super(itemView);
            challengeIdTxt = itemView.findViewById(R.id.challengeIdTxt);
            creatorName = itemView.findViewById(R.id.creatorName);
            creatorImage = itemView.findViewById(R.id.creatorImage);
            entryFeeTxt = itemView.findViewById(R.id.entryFeeTxt);
            prizePoolTxt = itemView.findViewById(R.id.prizePoolTxt);
            timeAgoTxt = itemView.findViewById(R.id.timeAgoTxt);
            acceptBtn = itemView.findViewById(R.id.acceptBtn);
        }
    }
}
