/*
 * Binds the BGMI match cards in a RecyclerView and sends taps to the join, exit or room screens.
 * onBindViewHolder fills the text and image, then parses the joined and total counts to set the
 * progress bar. It then works out four states from the model and the clock, in priority order:
 * started, joined, full, open. These states choose the button label, icon, enabled flag and exit
 * card. One click listener reads the same states to open the room dialog, MatchExitActivity or
 * Bgmi_Activity_One. The date helpers all parse the model's date and time as "yyyy-MM-dd hh:mm a"
 * in English.
 */
package app.ydv.wnd.wintrix.Adapter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ydv.wnd.wintrix.Activities.MatchExitActivity;
import app.ydv.wnd.wintrix.Bgmi_Activity_One;
import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.databinding.BgmiMatchDesignBinding;
import app.ydv.wnd.wintrix.databinding.DialogRoomDetailsBinding;
import app.ydv.wnd.wintrix.model.Match_Model;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BgmiMatchAdapter extends RecyclerView.Adapter<BgmiMatchAdapter.holder> {

    /**
     * The constructor stores the caller's list itself, not a copy, so later changes show up once
     * the caller notifies the adapter.
     */
    ArrayList<Match_Model> models;
    Context mContext;

    public BgmiMatchAdapter(Context context, ArrayList<Match_Model> model) {
        this.mContext = context;
        this.models = model;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.bgmi_match_design, parent, false);

        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {

        // Every value below comes from this one model, and the click lambdas capture it, so a
        // recycled holder never acts on an older match.
        Match_Model match = models.get(position);

        // =========================
        // BASIC MATCH DATA
        // =========================
        holder.binding.matchName.setText(match.getMatch_name());
        holder.binding.matchDiscription.setText(match.getMatch_discription());

        // Shows the start as day, short month and 12-hour time. If parsing fails, the raw date and
        // time strings are shown joined by a space.
        holder.binding.dateTime.setText(
                formatMatchDateTime(match.getDate(), match.getTime())
        );

        holder.binding.prizePoll.setText(
                "₹" + match.getPrizepool()
        );

        holder.binding.perkill.setText(
                "₹" + match.getPerkill()
        );

        holder.binding.entryFeeTxt.setText(
                "₹" + match.getEntryfee()
        );

        // A null map shows "-". A null player total shows "0", but any other text, even
        // non-numeric, is shown as it is.
        holder.binding.matchMap.setText(
                match.getMap() == null ? "-" : match.getMap()
        );

        holder.binding.totalPlayer.setText(
                match.getTotalPlayer() == null ? "0" : match.getTotalPlayer()
        );

        // The placeholder drawable stays in place until Picasso finishes loading the image URL.
        Picasso.get()
                .load(match.getImages())
                .placeholder(R.drawable.loading_img)
                .into(holder.binding.matchImages);

        // =========================
        // PARSE JOINED / TOTAL
        // =========================
        int joinedPlayers = 0;
        // Both counts start at 0, and that value stays whenever a raw string is null, blank, not
        // digits or too large to parse.
        int totalPlayers = 0;

        try {

            String joinedRaw = match.getTotalPlayerJoined();

            // The "\d+" match lets through only unsigned digit strings, so "-3" or " 12" leave the
            // count at 0. A digit string past the int range passes the match, but parseInt then
            // throws and the catch keeps 0.
            if (
                    joinedRaw != null &&
                            !joinedRaw.trim().isEmpty() &&
                            joinedRaw.matches("\\d+")
            ) {
                joinedPlayers = Integer.parseInt(joinedRaw);
            }

        } catch (Exception ignored) {
        }

        try {

            String totalRaw = match.getTotalPlayer();

            if (
                    totalRaw != null &&
                            !totalRaw.trim().isEmpty() &&
                            totalRaw.matches("\\d+")
            ) {
                totalPlayers = Integer.parseInt(totalRaw);
            }

        } catch (Exception ignored) {
        }

        // =========================
        // PROGRESS BAR
        // =========================
        holder.binding.joinedProg.setMax(totalPlayers);
        // The bar's maximum is the parsed total, so 7 joined out of 20 fills about a third of the
        // bar.
        holder.binding.joinedProg.setProgress(joinedPlayers);

        // For example, 7 joined and 20 total reads "7/20", and the branch below shows "Only 13
        // Slots Left".
        holder.binding.totalJoinNum.setText(
                joinedPlayers + "/" + totalPlayers
        );

        // If the total could not be parsed it is 0, so 0 joined still satisfies the check and the
        // card reads "Match Full".
        if (joinedPlayers >= totalPlayers) {

            holder.binding.totalJoin.setText("Match Full");

        } else {

            holder.binding.totalJoin.setText(
                    "Only " + (totalPlayers - joinedPlayers) + " Slots Left"
            );
        }

        // =========================
        // BUTTON DEFAULT
        // =========================

        holder.binding.exitInfoCard.setVisibility(View.GONE);
        // Holders are recycled, so every visual default is set again here. Otherwise a card could
        // keep the hidden exit card, the second background or the disabled button from the match
        // it showed before.
        holder.binding.exitInfoCard.setBackgroundResource(R.drawable.exit_card_bg);

        holder.binding.btnIconImg.setImageResource(
                R.drawable.ic_war_sword
        );

        holder.binding.btnStatusTxt.setText("Join Now");
        holder.binding.primaryBtn.setEnabled(true);

        // =========================
        // MATCH STATES
        // =========================

        boolean alreadyJoined =
                "joined".equalsIgnoreCase(match.getMatchCode());

        // The match counts as started when its status says "Ongoing" or when the current time is
        // past the parsed start time, whichever status the server sent.
        boolean matchOngoing =
                "Ongoing".equalsIgnoreCase(match.getMatchstatus())
                        || hasMatchStarted(match);

        // This uses the same comparison as the slot text above, so an unparsed total of 0 also
        // marks the match full.
        boolean matchFull =
                joinedPlayers >= totalPlayers;

        boolean exitAvailable =
                isExitAvailable(match);

        // Both exit flags are worked out for every card, but the branches below read them only for
        // joined matches that have not started.
        boolean exitExpired =
                isExitExpired(match);

        // The order of the branches sets the priority: started beats joined, joined beats full,
        // and only a match in none of these states offers "Join Now".
        if (matchOngoing) {

            holder.binding.exitInfoCard.setVisibility(View.GONE);
            holder.binding.btnIconImg.setImageResource(
                    R.drawable.ic_war_sword
            );
            holder.binding.btnStatusTxt.setText("Match Started");

            if (alreadyJoined) {

                holder.binding.btnIconImg.setImageResource(
                        R.drawable.ic_eye
                );

                holder.binding.btnStatusTxt.setText(
                        "View Room Id & Password"
                );

                // Open Room Dialog
                holder.binding.primaryBtn.setOnClickListener(v -> {
                    showRoomDialog(match);
                    Toast.makeText(mContext, "Clicked ", Toast.LENGTH_SHORT).show();
                });

            } else {

                // A player who did not join a match that has started gets a disabled button with
                // the "Match Started" label.
                holder.binding.primaryBtn.setEnabled(false);
            }

        } else if (alreadyJoined) {

            holder.binding.btnIconImg.setImageResource(
                    R.drawable.ic_war_sword
            );

            holder.binding.btnStatusTxt.setText("Already Joined");

            // The exit card appears only when the server turned exit "ON". Its text shows the
            // cutoff time, start minus the exit-before minutes.
            if (exitAvailable) {

                holder.binding.exitInfoCard.setVisibility(View.VISIBLE);

                holder.binding.exitStatus.setText(
                        getExitTime(match)
                );

                if (!exitExpired) {

                    holder.binding.btnIconImg.setImageResource(
                            R.drawable.ic_exit
                    );

                    holder.binding.btnStatusTxt.setText("Exit");

                } else {

                    // After the cutoff, the second background and the "Exit Closed now" text mark
                    // the exit as closed, and the label goes back to "Already Joined".
                    holder.binding.exitInfoCard.setBackgroundResource(R.drawable.exit_card_bg2);

                    holder.binding.btnIconImg.setImageResource(
                            R.drawable.ic_war_sword
                    );

                    holder.binding.btnStatusTxt.setText(
                            "Already Joined"
                    );

                    holder.binding.exitStatus.setText("Exit Closed now");
                }
            }

        } else if (matchFull) {

            holder.binding.btnStatusTxt.setText("Match Full");

            holder.binding.btnIconImg.setImageResource(
                    R.drawable.ic_war_sword
            );

            // A full match the user has not joined disables the button, so the click routing below
            // never runs for it.
            holder.binding.primaryBtn.setEnabled(false);

        } else {

            holder.binding.btnStatusTxt.setText("Join Now");

            holder.binding.btnIconImg.setImageResource(
                    R.drawable.ic_war_sword
            );
        }

        // =========================
        // BUTTON ACTIONS
        // =========================
        holder.binding.primaryBtn.setOnClickListener(v -> {

            // This listener replaces any listener set above, and it decides from the captured
            // states alone. For a started match it only opens the room dialog for joined users and
            // never navigates.
            if (matchOngoing) {

                if (alreadyJoined) {
                    showRoomDialog(match);
                }

                return;
            }

            // Only a joined user with exit on and the cutoff not yet passed reaches the exit
            // screen. Every other enabled case opens the match detail screen.
            if (
                    alreadyJoined &&
                            exitAvailable &&
                            !exitExpired
            ) {

                Intent intent = new Intent(
                        mContext,
                        MatchExitActivity.class
                );

                // Both targets get the same four extras under the same keys, so each receiving
                // screen can read them the same way.
                intent.putExtra("matchid", match.getId());
                intent.putExtra("gamename", match.getGamename());
                intent.putExtra("entryFee", match.getEntryfee());
                intent.putExtra("totalPlayer", match.getTotalPlayer());

                mContext.startActivity(intent);

            } else {

                Intent intent = new Intent(
                        mContext,
                        Bgmi_Activity_One.class
                );

                intent.putExtra("matchid", match.getId());
                intent.putExtra("gamename", match.getGamename());
                intent.putExtra("entryFee", match.getEntryfee());
                intent.putExtra("totalPlayer", match.getTotalPlayer());

                mContext.startActivity(intent);
            }
        });

        // =========================
        // CARD CLICK
        // =========================
        holder.itemView.setOnClickListener(v -> {

            // Tapping the card body always opens the detail screen, whatever the state, even when
            // the main button is disabled.
            Intent intent = new Intent(
                    mContext,
                    Bgmi_Activity_One.class
            );

            intent.putExtra("matchid", match.getId());
            intent.putExtra("gamename", match.getGamename());
            intent.putExtra("entryFee", match.getEntryfee());
            intent.putExtra("totalPlayer", match.getTotalPlayer());

            mContext.startActivity(intent);
        });
    }

    // =========================
    // EXIT AVAILABLE
    // =========================
    private boolean isExitAvailable(Match_Model match) {

        // Exit counts as available only for the text "ON" in any case. A null status gives false.
        return "ON".equalsIgnoreCase(
                match.getExit_status()
        );
    }

    // =========================
    // EXIT EXPIRED
    // =========================
    private boolean isExitExpired(Match_Model match) {

        try {

            // The "hh" and "a" pattern needs a 12-hour time with an English AM/PM marker, such as
            // "08:30 PM".
            SimpleDateFormat sdf =
                    new SimpleDateFormat(
                            "yyyy-MM-dd hh:mm a",
                            Locale.ENGLISH
                    );

            Date matchDate =
                    sdf.parse(
                            match.getDate()
                                    + " "
                                    + match.getTime()
                    );

            Calendar calendar =
                    Calendar.getInstance();

            calendar.setTime(matchDate);

            int exitBefore =
                    (int) match.getExit_before_match_minutes();

            // Subtracting the minutes gives the last moment to exit. A start at 08:30 PM with 15
            // minutes gives a cutoff of 08:15 PM on the same day, or the day before if the
            // subtraction crosses midnight.
            calendar.add(
                    Calendar.MINUTE,
                    -exitBefore
            );

            Date exitLastTime =
                    calendar.getTime();

            return new Date().after(exitLastTime);

        } catch (Exception e) {

            // A date or time that cannot be parsed counts as expired, so such a match never offers
            // the exit action.
            return true;
        }
    }

    // =========================
    // EXIT TIME TEXT
    // =========================
    private String getExitTime(Match_Model match) {

        try {

            SimpleDateFormat input =
                    new SimpleDateFormat(
                            "yyyy-MM-dd hh:mm a",
                            Locale.ENGLISH
                    );

            SimpleDateFormat output =
                    new SimpleDateFormat(
                            "d MMM h:mm a",
                            Locale.ENGLISH
                    );

            Date matchDate =
                    input.parse(
                            match.getDate()
                                    + " "
                                    + match.getTime()
                    );

            Calendar calendar =
                    Calendar.getInstance();

            calendar.setTime(matchDate);

            int exitBefore =
                    (int) match.getExit_before_match_minutes();

            calendar.add(
                    Calendar.MINUTE,
                    -exitBefore
            );

            // This uses the same cutoff arithmetic as isExitExpired, formatted for display. A
            // start at 08:30 PM with 15 minutes shows the day, short month and "8:15 PM".
            return output.format(calendar.getTime());

        } catch (Exception e) {

            // "--" appears on the exit card whenever the start time cannot be parsed.
            return "--";
        }
    }

    private String formatMatchDateTime(String date, String time) {

        try {

            SimpleDateFormat input =
                    new SimpleDateFormat(
                            "yyyy-MM-dd hh:mm a",
                            Locale.ENGLISH
                    );

            SimpleDateFormat output =
                    new SimpleDateFormat(
                            "d MMM h:mm a",
                            Locale.ENGLISH
                    );

            Date startDate =
                    input.parse(date + " " + time);

            return output.format(startDate);

        } catch (Exception e) {

            // If parsing fails, the raw parts are shown, and a null part prints as "null".
            return date + " " + time;
        }
    }

    private Date getMatchDate(Match_Model match) {

        try {

            SimpleDateFormat sdf =
                    new SimpleDateFormat(
                            "yyyy-MM-dd hh:mm a",
                            Locale.ENGLISH
                    );

            return sdf.parse(
                    match.getDate() + " " + match.getTime()
            );

        } catch (Exception e) {

            // If the start time cannot be parsed, the current time is used as the start.
            return new Date();
        }
    }

    private boolean hasMatchStarted(Match_Model match) {

        Date matchStartDate =
                getMatchDate(match);

        Date currentDate =
                new Date();

        // The match counts as started only once the current moment is strictly later than the
        // start.
        return currentDate.after(matchStartDate);
    }

    /**
     * This check counts the match as full only when the total is above 0, while onBindViewHolder
     * treats a total of 0 as full.
     */
    private boolean isMatchFull(Match_Model match) {

        try {

            int totalJoined = 0;
            int totalPlayers = 0;

            if (
                    match.getTotalPlayerJoined() != null &&
                            match.getTotalPlayerJoined().matches("\\d+")
            ) {

                totalJoined =
                        Integer.parseInt(
                                match.getTotalPlayerJoined()
                        );
            }

            if (
                    match.getTotalPlayer() != null &&
                            match.getTotalPlayer().matches("\\d+")
            ) {

                totalPlayers =
                        Integer.parseInt(
                                match.getTotalPlayer()
                        );
            }

            return totalPlayers > 0
                    && totalJoined >= totalPlayers;

        } catch (Exception e) {

            return false;
        }
    }

    private void showRoomDialog(Match_Model match) {

        Dialog dialog =
                new Dialog(mContext);

        // The title bar has to be removed before setContentView, or the dialog rejects the window
        // feature request.
        dialog.requestWindowFeature(
                Window.FEATURE_NO_TITLE
        );

        DialogRoomDetailsBinding binding =
                DialogRoomDetailsBinding.inflate(
                        LayoutInflater.from(mContext)
                );

        dialog.setContentView(
                binding.getRoot()
        );

        dialog.setCancelable(true);

        // The width matches the parent and the height wraps the content. The transparent window
        // background leaves only the layout's own background drawn.
        if (dialog.getWindow() != null) {

            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );

            dialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent
            );
        }

        binding.txtRoomId.setText(
                match.getRoomid()
        );

        binding.txtRoomPassword.setText(
                match.getRoompass()
        );
        // The clipboard service is looked up once, and both copy listeners below capture it.
        ClipboardManager clipboard =
                (ClipboardManager) mContext
                        .getSystemService(
                                Context.CLIPBOARD_SERVICE
                        );

        binding.copyRoomId.setOnClickListener(v -> {

            ClipData clip =
                    ClipData.newPlainText(
                            "Room ID",
                            match.getRoomid()
                    );

            // Each copy replaces the primary clip, so copying the password overwrites a copied
            // room ID.
            clipboard.setPrimaryClip(clip);

            Toast.makeText(
                    mContext,
                    "Room ID Copied",
                    Toast.LENGTH_SHORT
            ).show();
        });

        binding.copyRoomPassword.setOnClickListener(v -> {

            ClipData clip =
                    ClipData.newPlainText(
                            "Room Password",
                            match.getRoompass()
                    );

            clipboard.setPrimaryClip(clip);

            Toast.makeText(
                    mContext,
                    "Room Password Copied",
                    Toast.LENGTH_SHORT
            ).show();
        });
        // Close and Okay both only dismiss the dialog. setCancelable(true) also lets back or an
        // outside tap close it.
        binding.btnClose.setOnClickListener(v ->
                dialog.dismiss()
        );

        binding.btnOkay.setOnClickListener(v ->
                dialog.dismiss()
        );

        dialog.show();
    }

    @Override
    public int getItemCount() {
        // The count comes from the list stored by the constructor, so adding or removing matches
        // needs a matching notify call.
        return models.size();
    }

    /**
     * The holder binds the generated view binding once per inflated row, and every bind reuses it.
     */
    public static class holder extends RecyclerView.ViewHolder {

        BgmiMatchDesignBinding binding;

        public holder(@NonNull View itemView) {
            super(itemView);

            binding =
                    BgmiMatchDesignBinding.bind(itemView);
        }
    }
}
