/*
 * Shows the home screen's game grid and chooses what a tap opens from the game's type, compared
 * case-insensitively. A challenge-type game pushes EsportsOngoingFragment into the activity's
 * fragmentContainer, with the game id as its argument, and adds it to the back stack. An
 * Esports-type game starts BgmiMatchesActivity with the game's id and name. Any other type ignores
 * the tap. The context must be a FragmentActivity whose layout has fragmentContainer.
 */
package app.ydv.wnd.wintrix.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ydv.wnd.wintrix.Activities.BgmiMatchesActivity;
import app.ydv.wnd.wintrix.Esports.EsportsOngoingFragment;
import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.model.GameModel;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Game cards of the home grid. A tap on an "EsportChallenge" game shows its challenges, one on an
 * "Esports" game its matches; other types have no screen.
 */
public class GameAdapter extends RecyclerView.Adapter<GameAdapter.holder> {

    Context mContext;
    ArrayList<GameModel> mlist;

    public GameAdapter(Context mContext, ArrayList<GameModel> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
    }

    /**
     * HomeFragment hands in the very list this adapter holds, so it is copied before clearing.
     */
    public void updateList(ArrayList<GameModel> games) {
        // For example, if games is mlist itself, clearing first would empty both and addAll would
        // add nothing, whereas the copy keeps the items.
        ArrayList<GameModel> copy = new ArrayList<>(games);
        mlist.clear();
        mlist.addAll(copy);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.game_item, parent, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        GameModel game = mlist.get(position);
        holder.gameName.setText(game.getGamename());
        holder.gamePlayed.setText(game.getPlayed());
        Picasso.get().load(game.getImage()).placeholder(R.drawable.loading_img).into(holder.gameImage);
        // The lambda captures this position's game, so a recycled card opens the game it currently
        // shows.
        holder.itemView.setOnClickListener(v -> openGame(game));
    }

    private void openGame(GameModel game) {
        // "ESPORTCHALLENGE" matches too. A null type matches neither branch, because
        // equalsIgnoreCase returns false for null.
        if ("EsportChallenge".equalsIgnoreCase(game.getType())) {
            Bundle args = new Bundle();
            args.putLong("gameId", game.getId());
            EsportsOngoingFragment fragment = new EsportsOngoingFragment();
            // The id is passed as a fragment argument so it can be read back after the fragment is
            // recreated.
            fragment.setArguments(args);
            ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.fragmentContainer, fragment)
                    .addToBackStack(null)
                    .commit();
        } else if ("Esports".equalsIgnoreCase(game.getType())) {
            Intent intent = new Intent(mContext, BgmiMatchesActivity.class);
            // These extras match the keys BgmiMatchesActivity reads: gameId as a long, and
            // gamename.
            intent.putExtra("gameId", game.getId());
            intent.putExtra("gamename", game.getGamename());
            mContext.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    public class holder extends RecyclerView.ViewHolder {
        ImageView gameImage;
        TextView gameName;
        TextView gamePlayed;

        public holder(@NonNull View itemView) {
            super(itemView);
            gameImage = itemView.findViewById(R.id.gameImage);
            gameName = itemView.findViewById(R.id.gameName);
            gamePlayed = itemView.findViewById(R.id.gamePlayed);
        }
    }
}
