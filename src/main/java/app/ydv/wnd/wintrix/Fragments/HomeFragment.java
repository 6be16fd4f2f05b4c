/*
 * Builds the home screen. A shimmer placeholder is shown while three requests load, started on the
 * main thread after delays of 100, 400 and 800 ms: the top three earners, the image slider and the
 * game list. The main layout stays hidden until the game request ends, with either server data or
 * a single built-in fallback game. Games are kept in allGames, and each tab tap filters them into
 * filteredGames, which feeds a two-column GameAdapter. Each loader makes its own MyApi from
 * APIClient and stores it in the shared myApi field.
 */
package app.ydv.wnd.wintrix.Fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ydv.wnd.wintrix.API.APIClient;
import app.ydv.wnd.wintrix.API.MyApi;
import app.ydv.wnd.wintrix.Adapter.GameAdapter;
import app.ydv.wnd.wintrix.Adapter.HomeNotificationAdapter;
import app.ydv.wnd.wintrix.Ludo.CenterSpacingDecoration;
import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.databinding.FragmentHomeBinding;
import app.ydv.wnd.wintrix.model.GameModel;
import app.ydv.wnd.wintrix.model.NotificationModel;
import app.ydv.wnd.wintrix.model.SliderModel;
import app.ydv.wnd.wintrix.model.User;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HomeFragment extends Fragment {

    FragmentHomeBinding binding;
    RecyclerView gameRecycler, notifyRecycler;
    ArrayList<NotificationModel> mlist = new ArrayList<>();

    ImageSlider imageSlider;
    TextView top1Name;
    TextView top2Name;
    TextView top3Name;
    TextView top1Amount;
    TextView top2Amount;
    TextView top3Amount;
    ImageView top1Image;
    ImageView top2Image;
    ImageView top3Image;
    ArrayList<User> list;

    private GameAdapter adapter;

    String referCode;
    String appurl;
    HomeNotificationAdapter notificationAdapter;
    ConstraintLayout constraintLayout2, cardView, constraintLayout7, constraintLayout6;
    Dialog dialog;
    private MyApi myApi;

    private View shimmerLayout;

    private View contentInclude;
    private ShimmerFrameLayout shimmerFrame;

    /**
     * allGames holds every game from the last load, or the fallback entry. filteredGames is the
     * subset for the current tab and is the very list given to GameAdapter, so it is cleared and
     * refilled in place rather than replaced.
     */
    private ArrayList<GameModel> allGames = new ArrayList<>();
    private ArrayList<GameModel> filteredGames = new ArrayList<>();

    /**
     * Index of the tab last passed to selectTab: 0 all, 1 esports, 2 challenge, 3 ludo.
     */
    private int currentTab = 0;

    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because the game callbacks and selectTab reach views
        // through it after this method returns.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        gameRecycler = view.findViewById(R.id.gameRecy);
        notifyRecycler = view.findViewById(R.id.notifyRecy);

        // The top-player views are looked up below before this task can run, because postDelayed
        // only runs it on a later pass of the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(() -> fetchTopPlayer(), 100);

        // ✅ Slider & Top Player Views — view se init karo
        imageSlider = view.findViewById(R.id.imageSlider);
        top1Name = view.findViewById(R.id.top1Name);
        top2Name = view.findViewById(R.id.top2Name);
        top3Name = view.findViewById(R.id.top3Name);
        top1Amount = view.findViewById(R.id.top1Amount);
        top2Amount = view.findViewById(R.id.top2Amount);
        top3Amount = view.findViewById(R.id.top3Amount);
        top1Image = view.findViewById(R.id.top1Image);
        top2Image = view.findViewById(R.id.top2Image);
        top3Image = view.findViewById(R.id.top3Image);
        shimmerFrame = view.findViewById(R.id.shimmer_layout);
        // Shimmer starts visible and the main layout hidden. Only the game loader reveals the
        // layout, so slider and top-player results may fill views that are still hidden.
        shimmerFrame.setVisibility(View.VISIBLE);
        shimmerFrame.startShimmer();
        binding.homeMainLayout.setVisibility(View.GONE);

        binding.allTxt.setOnClickListener(v -> selectTab(0));
        binding.esportsTxt.setOnClickListener(v -> selectTab(1));
        binding.challengeTxt.setOnClickListener(v -> selectTab(2));
        binding.ludoTxt.setOnClickListener(v -> selectTab(3));


        // Two columns, and the decoration below is given the same span count of 2 so its spacing
        // lines up with them.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        gameRecycler.setLayoutManager(layoutManager);

        // spacing
        int spacing = dpToPx(8); // card gap in dp
        // The guard stops a second decoration from stacking its spacing on the same RecyclerView
        // if this setup runs again.
        if (gameRecycler.getItemDecorationCount() == 0) {
            gameRecycler.addItemDecoration(new CenterSpacingDecoration(spacing, 2));
        }

            // Slider and games are staggered after the top-player request. Each task first checks
            // that the fragment is still attached, since it may have been removed during the
            // delay.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!isAdded() || getContext() == null) return;
                loadSlider();
            }, 400);

            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!isAdded() || getContext() == null) return;
                loadGame();
            }, 800);

        return view;
    }

    /**
     * Hides all four indicators, shows the one for tab, then refilters. Both loader paths call it
     * with 0, so each fresh load returns to the all tab.
     */
    private void selectTab(int tab) {

        currentTab = tab;

        binding.indicatorAll.setVisibility(View.GONE);
        binding.indicatorEsports.setVisibility(View.GONE);
        binding.indicatorChallenge.setVisibility(View.GONE);
        binding.indicatorLudo.setVisibility(View.GONE);

        switch (tab) {

            case 0:
                binding.indicatorAll.setVisibility(View.VISIBLE);
                break;

            case 1:
                binding.indicatorEsports.setVisibility(View.VISIBLE);
                break;

            case 2:
                binding.indicatorChallenge.setVisibility(View.VISIBLE);
                break;

            case 3:
                binding.indicatorLudo.setVisibility(View.VISIBLE);
                break;
        }

        filterGames(tab);
    }

    /**
     * Rebuilds filteredGames from allGames for tab by exact, case-insensitive type match. Games of
     * type EsportChallengeGame are dropped from every tab, including all. A tab number outside 0
     * to 3 matches nothing, so the empty-state text shows. Example: types Esports, LudoChallenge
     * and EsportChallengeGame give 2 games on tab 0, 1 on tab 1, 0 on tab 2 and 1 on tab 3.
     */
    private void filterGames(int tab) {

        filteredGames.clear();

        for (GameModel game : allGames) {

            String type = game.getType();

            if ("EsportChallengeGame".equalsIgnoreCase(type)) {
                continue;
            }

            switch (tab) {

                case 0:
                    filteredGames.add(game);
                    break;

                case 1:
                    if ("Esports".equalsIgnoreCase(type)) {
                        filteredGames.add(game);
                    }
                    break;

                case 2:
                    if ("EsportChallenge".equalsIgnoreCase(type)) {
                        filteredGames.add(game);
                    }
                    break;

                case 3:
                    if ("LudoChallenge".equalsIgnoreCase(type)) {
                        filteredGames.add(game);
                    }
                    break;
            }
        }

        // The adapter is made on the first filter after the view is created. Later calls pass the
        // same filteredGames list to updateList.
        if (adapter == null) {

            adapter = new GameAdapter(
                    requireContext(),
                    filteredGames
            );

            gameRecycler.setAdapter(adapter);

        } else {

            adapter.updateList(filteredGames);
        }

        // An empty result swaps the grid for the no-games text.
        if (filteredGames.isEmpty()) {

            binding.noGamesTxt.setVisibility(View.VISIBLE);
            gameRecycler.setVisibility(View.GONE);

        } else {

            binding.noGamesTxt.setVisibility(View.GONE);
            gameRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests slider entries and fills two parallel lists. Image i in remoteImage pairs with link
     * i in webUrls, because both are added together and only for entries whose image URL is not
     * null. Example: if three entries arrive and the second has no image URL, there are two
     * slides, and tapping slide 1 opens the third entry's web link.
     */
    private void loadSlider() {

        final List<SlideModel> remoteImage = new ArrayList<>();
        final List<String> webUrls = new ArrayList<>();


        Retrofit retrofit = APIClient.getApiClient(getContext());
        myApi = retrofit.create(MyApi.class);

        Call<List<SliderModel>> call = myApi.fetchSlider();

        call.enqueue(new Callback<List<SliderModel>>() {
            @Override
            public void onResponse(Call<List<SliderModel>> call, Response<List<SliderModel>> response) {
                // A failed, null or empty response falls back to a single local placeholder image.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    List<SliderModel> sliderList = response.body();


                    for (SliderModel slider : sliderList) {
                        if (slider != null && slider.getUrl() != null) {
                            remoteImage.add(new SlideModel(slider.getUrl(), ScaleTypes.FIT));
                            webUrls.add(slider.getWeburl());
                        }
                    }

                    if (!remoteImage.isEmpty()) {
                        imageSlider.setImageList(remoteImage, ScaleTypes.FIT);

                        imageSlider.setItemClickListener(new ItemClickListener() {
                            @Override
                            public void doubleClick(int i) {
                                Toast.makeText(getContext(), "Double click", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onItemSelected(int i) {
                                // After setDefaultSlider, webUrls is empty, so this bound makes
                                // taps on the placeholder do nothing.
                                if (i < webUrls.size()) {
                                    String webUrl = webUrls.get(i);
                                    if (webUrl != null && !webUrl.isEmpty()) {
                                        // ACTION_VIEW hands the URI to whichever installed app
                                        // handles it.
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                                        getContext().startActivity(browserIntent);
                                    } else {
                                        Log.e("TAG", "No URL found for this slide");
                                    }
                                }
                            }
                        });
                    } else {
                        setDefaultSlider();
                    }
                } else {

                    setDefaultSlider();
                }
            }

            @Override
            public void onFailure(Call<List<SliderModel>> call, Throwable t) {
                Log.e("TAG", "Failed: " + t.getMessage());
                setDefaultSlider();
            }

            // Clears both lists together so their indices stay paired, then shows one local image
            // that has no link.
            private void setDefaultSlider() {
                remoteImage.clear();
                webUrls.clear();
                remoteImage.add(new SlideModel(R.drawable.loading_img, ScaleTypes.FIT));
                imageSlider.setImageList(remoteImage, ScaleTypes.FIT);
            }
        });
    }

    /**
     * Fetches the game list and ends in one of two states: server games in allGames, or the
     * fallback entry. In both it selects tab 0, stops the shimmer and shows the main layout.
     */
    private void loadGame() {

        Retrofit retrofit = APIClient.getApiClient(requireContext());
        myApi = retrofit.create(MyApi.class);

        Call<ArrayList<GameModel>> gameCall = myApi.fetchGameSetting();

        gameCall.enqueue(new Callback<ArrayList<GameModel>>() {
            @Override
            public void onResponse(Call<ArrayList<GameModel>> call, Response<ArrayList<GameModel>> response) {
                // The response can arrive after the view is destroyed. Binding is null then, and
                // touching views would fail.
                if (!isAdded() || binding == null) return;

                Log.e("GAME_DEBUG", "====================");
                Log.e("GAME_DEBUG", "Response Code = " + response.code());
                Log.e("GAME_DEBUG", "Successful = " + response.isSuccessful());

                if (!response.isSuccessful()) {

                    // Reading the error body can throw an IOException, so it is caught and only
                    // logged before falling back.
                    try {

                        if (response.errorBody() != null) {
                            String errorBody = response.errorBody().string();
                            Log.e("GAME_ERROR_BODY", errorBody);
                        }

                    } catch (Exception e) {

                        Log.e("GAME_ERROR_BODY",
                                "Unable to read error body",
                                e);
                    }

                    showFallbackGameList();
                    return;
                }

                if (response.body() != null) {

                    Log.e("GAME_RESPONSE",
                            new Gson().toJson(response.body()));

                    Log.e("GAME_COUNT",
                            String.valueOf(response.body().size()));
                }

                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {


                    // Cleared first so a repeat load replaces the list instead of appending to it.
                    allGames.clear();

                    for (GameModel game : response.body()) {
                        Log.e("GAME_ITEM",
                                "Name = "
                                        + game.getGamename()
                                        + " Type = "
                                        + game.getType());

                        allGames.add(game);
                    }

                    Log.e("GAME_TOTAL_COUNT",
                            String.valueOf(allGames.size()));

                    if (allGames.isEmpty()) {
                        Log.e("GAME_DEBUG", "Game list empty");

                        showFallbackGameList();
                        return;
                    }

                    // Filtering runs before the layout is revealed, so the grid is already filled
                    // when it appears.
                    selectTab(0);

                    shimmerFrame.stopShimmer();
                    shimmerFrame.setVisibility(View.GONE);
                    binding.homeMainLayout.setVisibility(View.VISIBLE);

                } else {
                    Log.e("GAME_DEBUG", "Body empty -> fallback");
                    showFallbackGameList();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<GameModel>> call, Throwable throwable) {
                if (!isAdded() || binding == null) return;
                Log.e("GAME_API_FAILURE", throwable.getMessage(), throwable);
                showFallbackGameList();
            }

            // Replaces allGames with one built-in Esports entry so the screen leaves the shimmer
            // with a game to show. That entry appears under the all and esports tabs.
            private void showFallbackGameList() {
                if (!isAdded() || binding == null) return;
                allGames.clear();

                allGames.add(new GameModel(
                        0L,
                        "Default Game",
                        "https://admin.tournament.example/storage/Match/20250425081329.jpg",
                        "com.ytech.tournament",
                        "1.5K+ Played",
                        "Esports"
                ));

                selectTab(0);

                shimmerFrame.stopShimmer();
                shimmerFrame.setVisibility(View.GONE);
                binding.homeMainLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Converts dp to whole pixels using the screen density, rounded to nearest. Example: 8 dp at
     * density 2.75 gives 22 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Asks for users ordered by earning and passes a non-empty list to setTopThreeUsers. An empty
     * body, an error code or a network failure is only logged, which leaves the podium views as
     * inflated.
     */
    private void fetchTopPlayer() {
        Retrofit retrofit = APIClient.getApiClient(getContext());

        myApi = retrofit.create(MyApi.class);

        Call<List<User>> calls = myApi.getUsersOrderedByEarning();

        calls.enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<User> userList = response.body();
                    if (!userList.isEmpty()) {
                        setTopThreeUsers(userList);
                    } else {
                        Log.e("TAG", "No users found", new Exception("No users found"));
                    }
                } else {
                    Log.e("TAG", "No users found", new Exception("No users found"));
                }
            }

            @Override
            public void onFailure(Call<List<User>> call, Throwable t) {
                Log.e("TAG", "No users found", new Exception("No users found"));
            }
        });
    }

    /**
     * Fills slots from the front of the list, one per user present. Two users fill slots 1 and 2
     * and leave slot 3 unchanged. Picasso shows the placeholder until each profile image loads.
     */
    private void setTopThreeUsers(List<User> users) {
        if (users.size() >= 1) {
            User user1 = users.get(0);

            top1Name.setText(user1.getName());
            top1Amount.setText("₹" + formatAmount(user1.getTotalEarning()));

            Picasso.get().load(user1.getProfile())
                    .placeholder(R.drawable.new_users)
                    .into(top1Image);
        }

        if (users.size() >= 2) {
            User user2 = users.get(1);

            top2Name.setText(user2.getName());

            top2Amount.setText("₹" + formatAmount(user2.getTotalEarning()));

            Picasso.get().load(user2.getProfile())
                    .placeholder(R.drawable.new_users)
                    .into(top2Image);
        }

        if (users.size() >= 3) {
            User user3 = users.get(2);

            top3Name.setText(user3.getName());
            top3Amount.setText("₹" + formatAmount(user3.getTotalEarning()));

            Picasso.get().load(user3.getProfile())
                    .placeholder(R.drawable.new_users)
                    .into(top3Image);
        }
    }

    /**
     * Shortens amounts with L for 100000 and up and K for 1000 and up, each with two decimals.
     * Examples: 250000 gives 2.50L, 1500 gives 1.50K and 999 gives 999.00. Rounding happens after
     * dividing, so 99999.999 gives 100.00K.
     */
    private String formatAmount(double amount) {
        if (amount >= 100000) {
            return String.format("%.2fL", amount / 100000);
        } else if (amount >= 1000) {
            return String.format("%.2fK", amount / 1000);
        } else {
            return String.format("%.2f", amount);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after they are destroyed. The game callbacks test
        // for null before touching the UI. The adapter goes too, so a view made again on return
        // from the back stack gets a new one.
        binding = null;
        adapter = null;
    }

}
