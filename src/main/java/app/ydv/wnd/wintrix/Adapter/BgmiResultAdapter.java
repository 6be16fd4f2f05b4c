/*
 * Binds finished-match result cards, shows the match details, and checks with the server whether
 * the signed-in user joined each match. Every bind first disables the primary button, then sends
 * an async check. A tag on the item view lets the reply update only the card still showing that
 * match. The watch button opens the match video URL. The primary button passes the match fields as
 * extras to BgmiWinnersActivity.
 */
package app.ydv.wnd.wintrix.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ydv.wnd.wintrix.API.APIClient;
import app.ydv.wnd.wintrix.API.MyApi;
import app.ydv.wnd.wintrix.API.SharedPrefManager;
import app.ydv.wnd.wintrix.Activities.BgmiWinnersActivity;
import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.databinding.ResultMatchBinding;
import app.ydv.wnd.wintrix.model.CheckJoinedResponse;
import app.ydv.wnd.wintrix.model.ResultModel;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BgmiResultAdapter extends RecyclerView.Adapter<BgmiResultAdapter.holder>{
    /**
     * The empty list made here is always replaced by the one passed to the constructor.
     */
    ArrayList<ResultModel> mlist = new ArrayList<>();
    Context mContext;

    public BgmiResultAdapter(ArrayList<ResultModel> mlist, Context mContext) {
        this.mContext = mContext;
        this.mlist = mlist;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.result_match,parent,false);
        return new holder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        ResultModel result = mlist.get(position);

        // Basic Data
        holder.binding.dateTime.setText(
                formatDate(result.getDate())
                        + " • "
                        + result.getTime()
        );

        // This line uses a 24-hour parse, unlike the line above, which reformats only the date and
        // adds the raw time after a bullet.
        holder.binding.dateTimeTxt.setText(
                formatMatchDateTime(
                        result.getDate(),
                        result.getTime()
                )
        );
        holder.binding.prizePoll.setText("₹" + result.getPrizepool());
        holder.binding.perkill.setText("₹" + result.getPerkill());
        holder.binding.entryFeeTxt.setText("₹" + result.getEntryfee());

        holder.binding.teamType.setText(result.getTeamtype());
        holder.binding.matchMap.setText(result.getMap());
        holder.binding.matchName.setText(result.getMatch_name());
        // The description joins team type, map and match number, for example "Squad • Erangel •
        // Match #3".
        holder.binding.matchDiscription.setText(
                result.getTeamtype()
                        + " • "
                        + result.getMap()
                        + " • Match #"
                        + result.getMatchno()
        );

        // Join Status Check
        checkUserJoinedStatus(holder, result);

        // The placeholder drawable stays in place until Picasso finishes loading the image.
        Picasso.get().load(result.getImages()).placeholder(R.drawable.loading_img).into(holder.binding.matchImages);
        holder.binding.matchWatchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video URL opens through ACTION_VIEW, so whichever app handles that URI shows
                // it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(result.getVideourl()));
                mContext.startActivity(browserIntent);
            }
        });

        // Only an enabled button fires this listener, which happens once the server confirms the
        // user joined.
        holder.binding.primaryBtn.setOnClickListener(
                v -> {
                    Intent intent =
                            new Intent(
                                    mContext,
                                    BgmiWinnersActivity.class
                            );

                    // The match id is sent as a String extra, so the receiving activity has to
                    // read it as a String.
                    intent.putExtra(
                            "matchid",
                            String.valueOf(result.getId())
                    );

                    intent.putExtra(
                            "gamename",
                            result.getGamename()
                    );

                    intent.putExtra(
                            "date",
                            result.getDate()
                    );

                    intent.putExtra(
                            "time",
                            result.getTime()
                    );

                    intent.putExtra(
                            "images",
                            result.getImages()
                    );

                    intent.putExtra(
                            "matchname",
                            result.getMatch_name()
                    );

                    intent.putExtra(
                            "teamType",
                            result.getTeamtype()
                    );

                    intent.putExtra(
                            "map",
                            result.getMap()
                    );

                    intent.putExtra(
                            "totalPlayer",
                            result.getTotalPlayer()
                    );

                    intent.putExtra(
                            "matchno",
                            result.getMatchno()
                    );

                    mContext.startActivity(intent);
                }
        );
    }
    /**
     * Sends the stored user id and this match's id to the server. Until the answer comes the
     * button is disabled and dimmed, and an answer for a match the card no longer shows is
     * dropped.
     */
    private void checkUserJoinedStatus(
            holder holder,
            ResultModel result
    ) {

        // The user id comes from SharedPrefManager and goes with every check, one request for each
        // bound card.
        long userId =
                SharedPrefManager
                        .getInstance(mContext)
                        .getUserId();

        // Each bind builds its own MyApi from the client that APIClient returns.
        MyApi myApi =
                APIClient
                        .getApiClient(mContext)
                        .create(MyApi.class);

        holder.binding.btnStatusTxt.setText("Checking…");
        holder.binding.primaryBtn.setEnabled(false);
        holder.binding.primaryBtn.setAlpha(0.55f);
        // The tag holds this bind's model, and the callback compares it by identity. If the holder
        // has since been rebound to another match, the reply is ignored.
        holder.itemView.setTag(result);

        Call<CheckJoinedResponse> call =
                myApi.checkIfUserJoined(
                        userId,
                        result.getId()
                );

        // The request runs asynchronously, so the card shows "Checking…" and a disabled, dimmed
        // button until a reply arrives.
        call.enqueue(
                new Callback<CheckJoinedResponse>() {

                    @Override
                    public void onResponse(
                            Call<CheckJoinedResponse> call,
                            Response<CheckJoinedResponse> response
                    ) {

                        // An unsuccessful HTTP status, an empty body or a recycled card leaves
                        // the button unchanged.
                        if (
                                response.isSuccessful()
                                        && response.body() != null
                                        && holder.itemView.getTag() == result
                        ) {

                            // The body's success flag decides the state. True enables "View
                            // Result" at full opacity, and false shows "Not Joined" with the
                            // button kept disabled and dimmed.
                            if (
                                    response.body().isSuccess()
                            ) {

                                holder.binding
                                        .btnStatusTxt
                                        .setText(
                                               "View Result"
                                        );

                                holder.binding
                                        .primaryBtn
                                        .setEnabled(true);

                                holder.binding
                                        .primaryBtn
                                        .setAlpha(1f);

                            } else {

                                holder.binding
                                        .btnStatusTxt
                                        .setText(
                                                "Not Joined"
                                        );

                                holder.binding
                                        .primaryBtn
                                        .setEnabled(false);

                                holder.binding
                                        .primaryBtn
                                        .setAlpha(0.55f);
                            }
                        }
                    }

                    @Override
                    public void onFailure(
                            Call<CheckJoinedResponse> call,
                            Throwable t
                    ) {

                        // On a network failure the error is only logged, and the card keeps the
                        // disabled "Checking…" state set before the request.
                        Log.d(
                                "Result Adapter",
                                "onFailure: "
                                        + t.getMessage()
                        );
                    }
                }
        );
    }
    /**
     * Converts a 24-hour "HH:mm" time such as "18:45" to "06:45 PM" in the default locale. If
     * parsing fails, the input is returned unchanged.
     */
    private String formatTime(String time) {

        try {

            SimpleDateFormat input =
                    new SimpleDateFormat(
                            "HH:mm",
                            Locale.getDefault()
                    );

            SimpleDateFormat output =
                    new SimpleDateFormat(
                            "hh:mm a",
                            Locale.getDefault()
                    );

            Date t =
                    input.parse(time);

            return output.format(t);

        } catch (Exception e) {

            return time;
        }
    }

    /**
     * Reformats "yyyy-MM-dd" as day, short month and four-digit year. Month names follow the
     * device locale, and a parse failure returns the input unchanged.
     */
    private String formatDate(String date) {

        try {

            SimpleDateFormat input =
                    new SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                    );

            SimpleDateFormat output =
                    new SimpleDateFormat(
                            "dd MMM yyyy",
                            Locale.getDefault()
                    );

            Date d =
                    input.parse(date);

            return output.format(d);

        } catch (Exception e) {

            return date;
        }
    }

    /**
     * Unlike BgmiMatchAdapter, this expects a 24-hour time, so "18:45" becomes "06:45 PM" after
     * the day and short month. A 12-hour string with AM/PM fails to parse and falls back to the
     * raw text.
     */
    private String formatMatchDateTime(
            String date,
            String time
    ) {

        try {

            SimpleDateFormat input =
                    new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm",
                            Locale.ENGLISH
                    );

            SimpleDateFormat output =
                    new SimpleDateFormat(
                            "dd MMM hh:mm a",
                            Locale.ENGLISH
                    );

            Date d =
                    input.parse(
                            date + " " + time
                    );

            return output.format(d);

        } catch (Exception e) {

            return date + " " + time;
        }
    }
    @Override
    public int getItemCount() {
        // The size comes from the constructor's list, so adding or removing results needs a notify
        // call on this adapter.
        return mlist.size();
    }

    /**
     * This inner holder binds ResultMatchBinding once per inflated row, and the adapter's bind and
     * callback code use it from then on.
     */
    public class  holder extends RecyclerView.ViewHolder{
        ResultMatchBinding binding;

        public holder(@NonNull View itemView) {
            super(itemView);

            binding = ResultMatchBinding.bind(itemView);
        }
    }
}
