/*
 * Shows one game's esports challenges in a list, lets the user narrow them by entry-fee band and
 * challenge-id search, and opens bottom sheets to create or join a challenge. loadMatches fills
 * challengeList from the repository, and filterByPrice copies the matching items into
 * filteredList, the list given to the adapter. It then notifies the adapter. A payment-settings
 * request supplies the commission percentage, which feeds the prize preview, the prize sent when
 * creating, and the adapter. The create flow shares matchAt with the date-time picker, and after
 * the server creates a match the creator is joined to it automatically.
 */
package app.ydv.wnd.wintrix.Esports;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ydv.wnd.wintrix.API.APIClient;
import app.ydv.wnd.wintrix.API.MyApi;
import app.ydv.wnd.wintrix.API.SharedPrefManager;
import app.ydv.wnd.wintrix.Adapter.EsportChallengeAdapter;
import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.databinding.DialogCreateEsportsChallengeDesignBinding;
import app.ydv.wnd.wintrix.databinding.DialogJoinEsportsChallengeBinding;
import app.ydv.wnd.wintrix.databinding.FragmentEsportsOngoingBinding;
import app.ydv.wnd.wintrix.model.CreateChallengeRequest;
import app.ydv.wnd.wintrix.model.EsportApiResponse;
import app.ydv.wnd.wintrix.model.EsportChallengeModel;
import app.ydv.wnd.wintrix.model.EsportPlayerModel;
import app.ydv.wnd.wintrix.model.JoinChallengeRequest;
import app.ydv.wnd.wintrix.model.PaymentModel;
import app.ydv.wnd.wintrix.utility.TimeAgo;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EsportsOngoingFragment extends Fragment {

    /**
     * Log tag for most of this screen's logging; the auto-join failure and the commission log use
     * their own tags.
     */
    private static final String TAG = "ESPORT_API";
    private FragmentEsportsOngoingBinding binding;
    private EsportRepository repository;
    private EsportChallengeAdapter adapter;

    /**
     * challengeList holds every match from the last successful fetch; filteredList is rebuilt from
     * it on each filter or search change and is what the list shows.
     */
    private final ArrayList<EsportChallengeModel> challengeList = new ArrayList<>();
    private final ArrayList<EsportChallengeModel> filteredList = new ArrayList<>();

    /**
     * Read from the "gameId" argument; stays 0 when there are no arguments or the key is absent.
     */
    private long gameId;
    private long userId;
    /**
     * Fee-band index from 0 to 6, set by the filter buttons; 0 applies no fee check.
     */
    private int selectedFilter = 0;
    /**
     * Replaced by the picker with the accepted match time, seconds and milliseconds zeroed.
     */
    private Calendar selectedMatchDateTime = Calendar.getInstance();
    /**
     * Match time in "yyyy-MM-dd HH:mm:ss" form for the request; empty means no time chosen yet,
     * which createChallenge refuses.
     */
    private String matchAt = "";
    /**
     * Commission as a percentage of the two-player pot; stays 0.0 until payment settings arrive,
     * so until then the preview and the request use the full pot as the prize.
     */
    private double esport_commission=0.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding is created before any setup call because every setup method and callback
        // reaches views through it.
        binding = FragmentEsportsOngoingBinding.inflate(inflater, container, false);
        userId = SharedPrefManager.getInstance(getContext()).getUserId();

        if (getArguments() != null) {
            gameId = getArguments().getLong("gameId", 0);
        }

        repository = new EsportRepository(requireContext());

        // setupRecycler must run before anything calls filterByPrice, which notifies the adapter
        // created here.
        setupRecycler();
        setupSearch();
        setupFilterButtons();

        // The button shrinks to 80% and back over 700 ms; the reload starts 1500 ms after the tap,
        // and the label returns to "Refresh" as soon as the request is sent, not when it
        // completes.
        binding.refreshBtn.setOnClickListener(v -> {

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.refreshBtn, "scaleX", 1f, 0.8f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.refreshBtn, "scaleY", 1f, 0.8f, 1f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(700);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.start();

            binding.refreshTxt.setText("Refreshing...");

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                loadMatches();
                binding.refreshTxt.setText("Refresh");
            }, 1500);
        });
        // The create button can also be enabled by loadPaymentSettingData once a commission is
        // loaded.
        binding.createBtn.setOnClickListener(v -> showCreateChallengeDialog());
        binding.howToPlayBtn.setOnClickListener(v -> {});

        // Payment settings are requested after 100 ms and matches after 500 ms; each delayed task
        // checks isAdded and the context so it does nothing if the fragment has left its host in
        // the meantime. The two requests are independent, so their responses may come back in
        // either order.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isAdded() && getContext() != null) {
                loadPaymentSettingData();
            }
        }, 100);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (isAdded() && getContext() != null) {
                loadMatches();
            }
        }, 500);

        return binding.getRoot();
    }

    /**
     * Wires the list to filteredList; filterByPrice refills that list in place and notifies the
     * adapter.
     */
    private void setupRecycler() {

        // The commission passed here is the value held at creation time, 0.0 on first setup
        // because the settings request is only started later; loadPaymentSettingData pushes the
        // loaded value through setEsportCommission.
        adapter = new EsportChallengeAdapter(
                requireContext(),
                filteredList,
                userId,
                esport_commission,
                new EsportChallengeAdapter.OnChallengeClickListener() {

                    @Override
                    public void onAccept(EsportChallengeModel challenge) {
                        // Accepting a row opens the join sheet for that challenge.
                        showJoinChallengeDialog(challenge);
                    }

                    @Override
                    public void onItemClick(EsportChallengeModel challenge) {

                    }
                }
        );

        binding.esportRecycler.setLayoutManager(
                new LinearLayoutManager(requireContext()));
        binding.esportRecycler.setHasFixedSize(true);
        binding.esportRecycler.setAdapter(adapter);
    }

    /**
     * Fetches the recent matches for gameId and replaces challengeList with them, showing the
     * progress bar for the duration.
     */
    private void loadMatches() {

        if (binding.progressBar != null) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        repository.fetchRecentMatches(gameId, new EsportRepository.MatchesCallback() {
            @Override
            public void onSuccess(List<EsportChallengeModel> matches) {

                // The callback can arrive after the fragment is detached; returning early avoids
                // touching views or the context then.
                if (!isAdded()) return;

                if (binding.progressBar != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }
                // Cleared first so a refresh replaces the previous result instead of appending to
                // it.
                challengeList.clear();

                // A null or empty result hides the list; challengeList stays empty, so filtering
                // then shows nothing.
                if (matches == null || matches.isEmpty()) {
                    binding.esportRecycler.setVisibility(View.GONE);
                } else {
                    challengeList.addAll(matches);
                    binding.esportRecycler.setVisibility(View.VISIBLE);
                }

                // Reapplies the current fee band and search text, so a refresh keeps the user's
                // selection.
                filterByPrice();
            }

            @Override
            public void onFailure(Throwable t) {
                if (!isAdded()) return;

                if (binding.progressBar != null) {
                    binding.progressBar.setVisibility(View.GONE);
                }

                // Fallback text when the throwable is null or its message is null or blank.
                String message = "Something went wrong";

                if (t != null && t.getMessage() != null && !t.getMessage().trim().isEmpty()) {
                    message = t.getMessage();
                }

                Log.e(TAG, message, t);

                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Builds the create sheet; the chips, the fee watcher and the picker all write into the same
     * binding, which createChallenge reads when the create button is pressed.
     */
    private void showCreateChallengeDialog() {

        DialogCreateEsportsChallengeDesignBinding db =
                DialogCreateEsportsChallengeDesignBinding.inflate(getLayoutInflater());

        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        // Cleared so a time chosen in an earlier sheet is not carried into this one.
        matchAt = "";

        dialog.setContentView(db.getRoot());
        dialog.setCancelable(true);

        // CLOSE
        db.btnCancel.setOnClickListener(v -> dialog.dismiss());

        // USERNAME
        db.etUsername.setText(SharedPrefManager.getInstance(getContext()).getUsername());

        // MATCH DATE PICKER
        db.etMatchDateTime.setOnClickListener(v -> openMatchDateTimePicker(db));

        // The field's end icon opens the same picker as tapping the field.
        db.layoutMatchDateTime.setEndIconOnClickListener(v -> openMatchDateTimePicker(db));

        // CREATE
        db.btnCreateChallenge.setOnClickListener(v -> createChallenge(dialog, db));

        // CHIPS
        db.chip20.setOnClickListener(v -> {
            // setText fires the fee watcher, so updatePrize recomputes the preview and checks this
            // chip; the cursor is then moved to the end of the new text.
            db.etEntryFee.setText("20");
            db.etEntryFee.setSelection(db.etEntryFee.getText().length());
        });

        db.chip50.setOnClickListener(v -> {
            db.etEntryFee.setText("50");
            db.etEntryFee.setSelection(db.etEntryFee.getText().length());
        });

        db.chip100.setOnClickListener(v -> {
            db.etEntryFee.setText("100");
            db.etEntryFee.setSelection(db.etEntryFee.getText().length());
        });

        db.chip200.setOnClickListener(v -> {
            db.etEntryFee.setText("200");
            db.etEntryFee.setSelection(db.etEntryFee.getText().length());
        });

        db.chip500.setOnClickListener(v -> {
            db.etEntryFee.setText("500");
            db.etEntryFee.setSelection(db.etEntryFee.getText().length());
        });

        // LIVE PRIZE
        db.etEntryFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit of the fee, including chip taps, keeping the prize,
                // commission and chip state in step with the field.
                updatePrize(db);
            }
        });

        // Both the expanded state and skipCollapsed are set so the sheet opens at full height with
        // no half-collapsed stop.
        dialog.show();

        // FULL SCREEN
        FrameLayout bottomSheet =
                dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        // The sheet container is looked up after show(); the null check skips the expansion if the
        // view is not found.
        if (bottomSheet != null) {

            BottomSheetBehavior<FrameLayout> behavior =
                    BottomSheetBehavior.from(bottomSheet);

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }
    /**
     * Validation runs in a fixed order: username, then match time, then entry fee. Each check
     * clears its own error before the next one runs, and the first failure stops the request.
     */
    private void createChallenge(BottomSheetDialog dialog,
                                 DialogCreateEsportsChallengeDesignBinding db) {

        // Both values are trimmed, so a username of only spaces counts as empty.
        String username = db.etUsername.getText().toString().trim();
        String entry = db.etEntryFee.getText().toString().trim();

        if (username.isEmpty()) {
            db.layoutUsername.setError("Enter Username");
            return;
        }

        db.layoutUsername.setError(null);

        // matchAt is only filled by an accepted pick in the date-time picker.
        if (matchAt.isEmpty()) {
            db.layoutMatchDateTime.setError("Select Match Date & Time");
            return;
        }

        db.layoutMatchDateTime.setError(null);

        if (entry.isEmpty()) {
            db.layoutEntryFee.setError("Enter Entry Fee");
            return;
        }

        int entryFee;

        try {
            // Non-numeric text, or a number outside the int range, throws NumberFormatException
            // and is reported as an invalid fee.
            entryFee = Integer.parseInt(entry);
        } catch (NumberFormatException e) {
            db.layoutEntryFee.setError("Invalid Entry Fee");
            return;
        }

        // The ₹10 floor matches the warning shown live by updatePrize.
        if (entryFee < 10) {
            db.layoutEntryFee.setError("Minimum Entry ₹10");
            return;
        }

        db.layoutEntryFee.setError(null);

        // Two players pay the entry fee, the commission percentage is taken from the pot, and the
        // rest is rounded to a whole prize. Example with 12.5% commission and a fee of 50: total
        // 100, commission 12.5, prize Math.round(87.5) = 88.
        double total = entryFee * 2.0;
        double commission = (total * esport_commission) / 100;
        int prize = (int) Math.round(total - commission);

        CreateChallengeRequest request = new CreateChallengeRequest();
        request.setGameId(gameId);
        // userId is held as a long but this request takes an int.
        request.setUserId((int) userId);
        request.setEntryFee(entryFee);
        request.setPrizePool(prize);
        // Challenges made here are always public, with no passcode.
        request.setMatchType("public");
        request.setPasscode(null);
        request.setMatchAt(matchAt);

        Log.d(TAG, "========== CREATE CHALLENGE ==========");
        Log.d(TAG, "GameId : " + request.getGameId());
        Log.d(TAG, "UserId : " + request.getUserId());
        Log.d(TAG, "Entry  : " + request.getEntryFee());
        Log.d(TAG, "Prize  : " + request.getPrizePool());

        // Disabled so repeated taps cannot send duplicate create requests; it is enabled again on
        // either failure path here or by autoJoinChallenge.
        db.btnCreateChallenge.setEnabled(false);

        repository.createChallenge(request, new EsportRepository.GenericCallback() {
            @Override
            public void onSuccess(EsportApiResponse response) {

                // A response without a match gives no id to join, so the sheet stays open with the
                // button enabled and the server message is logged.
                if (response.getMatch() == null) {
                    db.btnCreateChallenge.setEnabled(true);
                    Toast.makeText(db.getRoot().getContext(),"Invalid server response",Toast.LENGTH_SHORT).show();
                    Log.d(TAG, response.getMessage());
                    return;
                }

                // The creator is joined to the new match using the id from the response and the
                // username typed in the sheet.
                autoJoinChallenge(
                        response.getMatch().getId(),
                        username,
                        dialog,
                        db
                );
            }

            @Override
            public void onFailure(Throwable t) {

                db.btnCreateChallenge.setEnabled(true);

                Toast.makeText(db.getRoot().getContext(),t.getMessage(),Toast.LENGTH_SHORT).show();
                Log.d(TAG,String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Shows a date picker, then a time picker. Past days are blocked, and a time before the picker
     * opened is refused.
     */
    private void openMatchDateTimePicker(
            DialogCreateEsportsChallengeDesignBinding db) {

        // Captured once when the picker opens; it supplies the pickers' starting values and is the
        // cutoff for refusing a past time.
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePickerDialog =
                new DatePickerDialog(
                        requireContext(),
                        (view, year, month, dayOfMonth) -> {

                            // Starts from the current time and takes the chosen date; the time
                            // fields are overwritten in the time callback.
                            Calendar selected = Calendar.getInstance();

                            selected.set(Calendar.YEAR, year);
                            selected.set(Calendar.MONTH, month);
                            selected.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                            TimePickerDialog timePickerDialog =
                                    new TimePickerDialog(
                                            requireContext(),
                                            (view1, hourOfDay, minute) -> {

                                                selected.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                                selected.set(Calendar.MINUTE, minute);
                                                // The check runs before seconds are zeroed, so the
                                                // seconds from when the date was picked still count;
                                                // on refusal matchAt and the field keep their
                                                // previous values.
                                                if (selected.before(calendar)) {
                                                    db.layoutMatchDateTime.setError("Select a future time");
                                                    return;
                                                }
                                                // Seconds and milliseconds are zeroed so the stored
                                                // time falls on a whole minute.
                                                selected.set(Calendar.SECOND, 0);
                                                selected.set(Calendar.MILLISECOND, 0);

                                                selectedMatchDateTime = selected;

                                                // API FORMAT
                                                SimpleDateFormat apiFormat =
                                                        new SimpleDateFormat(
                                                                "yyyy-MM-dd HH:mm:ss",
                                                                Locale.getDefault());

                                                // Formatted with the device's default locale in the
                                                // pattern given above.
                                                matchAt = apiFormat.format(selected.getTime());

                                                // UI DISPLAY FORMAT
                                                SimpleDateFormat displayFormat =
                                                        new SimpleDateFormat(
                                                                "dd MMM yyyy • hh:mm a",
                                                                Locale.getDefault());

                                                // The field shows a friendlier 12-hour form,
                                                // separate from the string sent to the server.
                                                db.etMatchDateTime.setText(
                                                        displayFormat.format(selected.getTime())
                                                );

                                            },
                                            calendar.get(Calendar.HOUR_OF_DAY),
                                            calendar.get(Calendar.MINUTE),
                                            false
                                    );

                            // The time picker opens only after a date is set, in 12-hour mode
                            // since the last constructor argument is false.
                            timePickerDialog.show();

                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );

        // Days before today cannot be picked; today stays selectable, and times earlier than the
        // cutoff are refused in the time callback.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());

        datePickerDialog.show();
    }

    /**
     * Joins the just-created match as its creator; only on success is the sheet closed and the
     * list reloaded.
     */
    private void autoJoinChallenge(int matchId,
                                   String username,
                                   BottomSheetDialog dialog,
                                   DialogCreateEsportsChallengeDesignBinding db) {

        // gameUid is sent as null.
        JoinChallengeRequest request = new JoinChallengeRequest(userId, username, null);

        repository.joinChallenge(matchId, request, new EsportRepository.GenericCallback() {
            @Override
            public void onSuccess(EsportApiResponse response) {

                // The button is re-enabled before the sheet is dismissed, so the binding state is
                // reset even though the sheet closes.
                db.btnCreateChallenge.setEnabled(true);
                dialog.dismiss();
                loadMatches();
                Toast.makeText(db.getRoot().getContext(),"Challenge Created Successfully",Toast.LENGTH_SHORT).show();
                Log.d(TAG, response.getMessage());
            }

            @Override
            public void onFailure(Throwable t) {

                // On failure the sheet stays open with the create button usable again.
                db.btnCreateChallenge.setEnabled(true);
                Toast.makeText(db.getRoot().getContext(),"Something went Wrong",Toast.LENGTH_SHORT).show();
                Log.d("ESPORTS PLAYER API ERROR", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Fills the join sheet from the chosen challenge; the first player in its list, if any, is
     * shown in the creator fields.
     */
    private void showJoinChallengeDialog(EsportChallengeModel challenge) {
        DialogJoinEsportsChallengeBinding db = DialogJoinEsportsChallengeBinding.inflate(getLayoutInflater());

        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        dialog.setContentView(db.getRoot());
        dialog.setCancelable(true);

        db.btnClose.setOnClickListener(v -> dialog.dismiss());
        db.etUsername.setText(SharedPrefManager.getInstance(getContext()).getUsername());
        db.txtGame.setText(challenge.getGamename());
        // The displayed id uses getChallengeId, the same value the search box matches against.
        db.txtChallengeId.setText("CHL_" + challenge.getChallengeId());
        db.txtEntryFee.setText("₹" + challenge.getEntryFee());
        db.txtPrizePool.setText("₹" + challenge.getPrizePool());
        // getCreatedAt is passed to TimeAgo for a relative-time label.
        db.txtCreatedAt.setText(TimeAgo.getTimeAgo(challenge.getCreatedAt()));
        db.txtSolo.setText(challenge.getPlayerType().toUpperCase());
        if (challenge.getPlayers() != null && !challenge.getPlayers().isEmpty()) {
            EsportPlayerModel player = challenge.getPlayers().get(0);

            db.txtCreatorName.setText(player.getUsername());

            // Picasso shows the placeholder drawable while the profile image loads.
            Picasso.get().load(player.getProfile()).placeholder(R.drawable.new_users).into(db.imgCreator);
        }
        db.btnJoinChallenge.setOnClickListener(v -> {
            joinChallenge(challenge, dialog, db);
        });
        dialog.show();
    }

    /**
     * Sends a join request for the challenge with the username typed in the sheet; on success the
     * sheet closes and the list reloads.
     */
    private void joinChallenge(EsportChallengeModel challenge,
                               BottomSheetDialog dialog,
                               DialogJoinEsportsChallengeBinding db) {
        String username = db.etUsername.getText().toString().trim();

        if (username.isEmpty()) {
            db.layoutUsername.setError("Enter Username");
            return;
        }
        db.layoutUsername.setError(null);
        // Disabling the button and changing its label blocks repeat taps; both outcomes restore
        // the button's state and label.
        db.btnJoinChallenge.setEnabled(false);
        db.btnJoinChallenge.setText("Joining...");

        JoinChallengeRequest request = new JoinChallengeRequest(userId, username, null);
        request.setUserId(userId);
        request.setUsername(username);
        request.setGameUid(null);
        // The request is addressed by getId, not by the getChallengeId value shown to the user.
        repository.joinChallenge(challenge.getId(), request, new EsportRepository.GenericCallback() {
            @Override
            public void onSuccess(EsportApiResponse response) {

                db.btnJoinChallenge.setEnabled(true);
                db.btnJoinChallenge.setText("JOIN CHALLENGE");
                Toast.makeText(db.getRoot().getContext(), "Successfully Joined", Toast.LENGTH_SHORT).show();
                Log.d(TAG,response.getMessage());
                dialog.dismiss();
                loadMatches();
            }

            @Override
            public void onFailure(Throwable t) {

                db.btnJoinChallenge.setEnabled(true);
                db.btnJoinChallenge.setText("JOIN CHALLENGE");
                Toast.makeText(db.getRoot().getContext(),"Join Failed, Something Went Wrong",
                        Toast.LENGTH_LONG).show();
                Log.d(TAG, String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Live preview of commission and prize for the typed fee, using the same formula as
     * createChallenge but without rounding.
     */
    private void updatePrize(DialogCreateEsportsChallengeDesignBinding db) {

        String text = db.etEntryFee.getText().toString().trim();

        // Empty or unparsable text resets both labels to ₹0; passing 0 to selectChip unchecks
        // every chip, since no chip has that amount.
        if (text.isEmpty()) {

            db.txtPrizePool.setText("₹0");
            db.txtCommission.setText("₹0");

            selectChip(db, 0);

            return;
        }

        int entry;

        try {
            entry = Integer.parseInt(text);
        } catch (Exception e) {

            db.txtPrizePool.setText("₹0");
            db.txtCommission.setText("₹0");

            selectChip(db, 0);

            return;
        }

        // Minimum check
        if (entry < 10) {

            db.layoutEntryFee.setError("Minimum Entry ₹10");

        } else {

            db.layoutEntryFee.setError(null);
        }

        // Auto Select Chip
        selectChip(db, entry);

        // Total
        double total = entry * 2.0;

        // Commission
        double commission = (total * esport_commission) / 100;

        // Prize
        double prize = total - commission;

        db.txtCommission.setText(
                "₹" + String.format(
                        Locale.getDefault(),
                        "%.2f",
                        commission
                )
        );

        db.txtPrizePool.setText(
                "₹" + String.format(
                        Locale.getDefault(),
                        "%.2f",
                        prize
                )
        );
    }
    /**
     * Unchecks all five chips, then checks only the one whose amount equals the given amount
     * exactly; any other amount leaves none checked.
     */
    private void selectChip(DialogCreateEsportsChallengeDesignBinding db, int amount) {

        // clear previous
        db.chip20.setChecked(false);
        db.chip50.setChecked(false);
        db.chip100.setChecked(false);
        db.chip200.setChecked(false);
        db.chip500.setChecked(false);

        // select matching chip
        switch (amount) {

            case 20:
                db.chip20.setChecked(true);
                break;

            case 50:
                db.chip50.setChecked(true);
                break;

            case 100:
                db.chip100.setChecked(true);
                break;

            case 200:
                db.chip200.setChecked(true);
                break;

            case 500:
                db.chip500.setChecked(true);
                break;
        }
    }
    /**
     * Each button stores its band index, restyles the row, then refilters with the current search
     * text; the indices must match the cases in updateFilterUI and filterByPrice.
     */
    private void setupFilterButtons() {

        binding.allLayout.setOnClickListener(v -> {
            selectedFilter = 0;
            updateFilterUI();
            filterByPrice();
        });

        binding.tenToTwenty.setOnClickListener(v -> {
            selectedFilter = 1;
            updateFilterUI();
            filterByPrice();
        });

        binding.twentyToFifty.setOnClickListener(v -> {
            selectedFilter = 2;
            updateFilterUI();
            filterByPrice();
        });

        binding.fiftyOneToHundred.setOnClickListener(v -> {
            selectedFilter = 3;
            updateFilterUI();
            filterByPrice();
        });

        binding.hundredToFiveHundred.setOnClickListener(v -> {
            selectedFilter = 4;
            updateFilterUI();
            filterByPrice();
        });

        binding.fiveHundredToOneThousand.setOnClickListener(v -> {
            selectedFilter = 5;
            updateFilterUI();
            filterByPrice();
        });

        binding.oneThousandPlus.setOnClickListener(v -> {
            selectedFilter = 6;
            updateFilterUI();
            filterByPrice();
        });
    }

    /**
     * Resets every filter button to the unselected background with black text, then highlights
     * only the selected index.
     */
    private void updateFilterUI() {

        binding.allLayout.setBackgroundResource(R.drawable.home_item_bg);
        binding.tenToTwenty.setBackgroundResource(R.drawable.home_item_bg);
        binding.twentyToFifty.setBackgroundResource(R.drawable.home_item_bg);
        binding.fiftyOneToHundred.setBackgroundResource(R.drawable.home_item_bg);
        binding.hundredToFiveHundred.setBackgroundResource(R.drawable.home_item_bg);
        binding.fiveHundredToOneThousand.setBackgroundResource(R.drawable.home_item_bg);
        binding.oneThousandPlus.setBackgroundResource(R.drawable.home_item_bg);

        binding.allLayoutTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        binding.tenToTwentyTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        binding.twentyToFiftyTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        binding.fiftyOneToHundredTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        binding.hundredToFiveHundredTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        binding.fiveHundredToOneThousandTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        binding.oneThousandPlusTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));

        switch (selectedFilter) {

            case 0:
                binding.allLayout.setBackgroundResource(R.drawable.home_item_bg2);
                binding.allLayoutTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                break;

            case 1:
                binding.tenToTwenty.setBackgroundResource(R.drawable.home_item_bg2);
                binding.tenToTwentyTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                break;

            case 2:
                binding.twentyToFifty.setBackgroundResource(R.drawable.home_item_bg2);
                binding.twentyToFiftyTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                break;

            case 3:
                binding.fiftyOneToHundred.setBackgroundResource(R.drawable.home_item_bg2);
                binding.fiftyOneToHundredTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                break;

            case 4:
                binding.hundredToFiveHundred.setBackgroundResource(R.drawable.home_item_bg2);
                binding.hundredToFiveHundredTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                break;

            case 5:
                binding.fiveHundredToOneThousand.setBackgroundResource(R.drawable.home_item_bg2);
                binding.fiveHundredToOneThousandTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                break;

            case 6:
                binding.oneThousandPlus.setBackgroundResource(R.drawable.home_item_bg2);
                binding.oneThousandPlusTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                break;
        }
    }
    /**
     * Filters both on submit and on each keystroke; returning true marks the event handled.
     */
    private void setupSearch() {

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                searchChallenge(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchChallenge(newText);
                return true;
            }
        });
    }

    private void searchChallenge(String keyword) {
        filterByPrice(keyword);
    }

    /**
     * Reapplies the filters using whatever text is currently in the search box.
     */
    private void filterByPrice() {
        filterByPrice(binding.searchView.getQuery().toString());
    }

    /**
     * Keeps a challenge only if its challenge id, written in decimal, contains the trimmed
     * keyword, and its entry fee falls in the selected band. Bands are inclusive: 1 is 10–20, 2 is
     * 21–50, 3 is 51–100, 4 is 101–500, 5 is 501–1000 and 6 is 1001 and above. Example: keyword
     * "12" matches ids 112 and 1203, and a fee of 50 passes band 2 but not band 3.
     */
    private void filterByPrice(String keyword) {

        filteredList.clear();

        if (keyword == null) keyword = "";
        keyword = keyword.trim();

        for (EsportChallengeModel item : challengeList) {

            // An empty keyword skips the id check, so every item goes on to the fee check.
            if (!keyword.isEmpty() && !String.valueOf(item.getChallengeId()).contains(keyword)) {
                continue;
            }

            int fee = item.getEntryFee();

            // Index 0 matches no case, so every fee passes; fees below 10 appear only under that
            // filter.
            switch (selectedFilter) {

                case 1:
                    if (fee < 10 || fee > 20) continue;
                    break;

                case 2:
                    if (fee < 21 || fee > 50) continue;
                    break;

                case 3:
                    if (fee < 51 || fee > 100) continue;
                    break;

                case 4:
                    if (fee < 101 || fee > 500) continue;
                    break;

                case 5:
                    if (fee < 501 || fee > 1000) continue;
                    break;

                case 6:
                    if (fee < 1001) continue;
                    break;
            }

            // Items are added in challengeList order, so the server order is kept.
            filteredList.add(item);
        }
        // A full refresh is signalled because the whole list was replaced.
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads the commission percentage from the payment settings and passes it to the adapter and
     * the prize math.
     */
    private void loadPaymentSettingData() {
        MyApi myApi = APIClient.getApiClient(getContext()).create(MyApi.class);
        Call<ArrayList<PaymentModel>> call = myApi.fetchPaymentSetting();

        call.enqueue(new Callback<ArrayList<PaymentModel>>() {
            @Override
            public void onResponse(Call<ArrayList<PaymentModel>> call, Response<ArrayList<PaymentModel>> response) {

                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {

                    // Only the first settings entry is used.
                    PaymentModel model = response.body().get(0);
                    esport_commission = model.getEsport_commission();
                    Log.d("ESPORT ONGOING FRAGMENT","ESPORT COMMISSION = "+esport_commission);

                    if (adapter != null) {
                        adapter.setEsportCommission(esport_commission);
                    }

                    // The create button is enabled only after a commission has been loaded.
                    binding.createBtn.setEnabled(true);

                } else {
                    Toast.makeText(getContext(), "Failed to fetch payment settings", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<PaymentModel>> call, Throwable t) {

            }
        });
    }
}
