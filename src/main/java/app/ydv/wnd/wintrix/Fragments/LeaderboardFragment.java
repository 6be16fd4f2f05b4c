/*
 * Shows the earnings leaderboard. When the view is created it requests users ordered by earning
 * once and puts the first three in the podium views. It hands the next ones, up to 100, to a
 * LeaderboardAdapter list. The adapter is attached empty before the request, so the list has an
 * adapter while it waits. Failures and empty responses are only logged or ignored, which leaves
 * the views as inflated.
 */
package app.ydv.wnd.wintrix.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ydv.wnd.wintrix.API.APIClient;
import app.ydv.wnd.wintrix.API.MyApi;
import app.ydv.wnd.wintrix.Adapter.LeaderboardAdapter;
import app.ydv.wnd.wintrix.R;
import app.ydv.wnd.wintrix.databinding.FragmentLeaderboardBinding;
import app.ydv.wnd.wintrix.model.User;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LeaderboardFragment extends Fragment {

    private FragmentLeaderboardBinding binding;
    private MyApi myApi;
    private LeaderboardAdapter adapter;
    private ArrayList<User> list = new ArrayList<>();

    public LeaderboardFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentLeaderboardBinding.inflate(inflater, container, false);

        Retrofit retrofit = APIClient.getApiClient(getContext());

        myApi = retrofit.create(MyApi.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerViewLeaderboard.setLayoutManager(layoutManager);

        // Starts empty, and setData replaces its contents once the response arrives.
        adapter = new LeaderboardAdapter(new ArrayList<>(), requireContext());
        binding.recyclerViewLeaderboard.setAdapter(adapter);

        fetchLeaderboard();

        return binding.getRoot();
    }

    private void fetchLeaderboard() {
        Call<List<User>> calls = myApi.getUsersOrderedByEarning();

        calls.enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<User> userList = response.body();
                    if (!userList.isEmpty()) {
                        setTopThreeUsers(userList);
                        // Rows cover indices 3 up to 102. Example: 150 users give endIndex 103 and
                        // 100 rows. Five users give rows for indices 3 and 4, and 3 or fewer give
                        // an empty list. The subList is copied into a new ArrayList, so the rows
                        // don't depend on the response list.
                        int endIndex = Math.min(userList.size(), 103);
                        List<User> remainingUsers = userList.size() > 3
                                ? new ArrayList<>(userList.subList(3, endIndex))
                                : new ArrayList<>();

                        adapter.setData(remainingUsers);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<User>> call, Throwable t) {
                // String.valueOf turns a null message into the text null.
                Log.e("LeaderboardFragment", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Each of the three slots gets its user's name, formatted earnings and profile image. When the
     * list is too short, a slot gets a dash, ₹0 and the default image instead. A null or empty
     * profile URL sets the default image directly without calling Picasso. This method is only
     * called with a non-empty list, so the fallback branches apply only to slots 2 and 3.
     */
    private void setTopThreeUsers(List<User> users) {
        if (users.size() >= 1) {
            User user1 = users.get(0);
            binding.top1Name.setText(user1.getName());
            binding.top1Amount.setText("₹" + formatAmount(user1.getTotalEarning()));

            if (user1.getProfile() != null && !user1.getProfile().isEmpty()) {
                Picasso.get().load(user1.getProfile())
                        .placeholder(R.drawable.new_users)
                        .into(binding.top1Image);
            } else {
                binding.top1Image.setImageResource(R.drawable.new_users);
            }
        } else {
            binding.top1Name.setText("-");
            binding.top1Amount.setText("₹0");
            binding.top1Image.setImageResource(R.drawable.new_users);
        }

        if (users.size() >= 2) {
            User user2 = users.get(1);
            binding.top2Name.setText(user2.getName());
            binding.top2Amount.setText("₹" + formatAmount(user2.getTotalEarning()));

            if (user2.getProfile() != null && !user2.getProfile().isEmpty()) {
                Picasso.get().load(user2.getProfile())
                        .placeholder(R.drawable.new_users)
                        .into(binding.top2Image);
            } else {
                binding.top2Image.setImageResource(R.drawable.new_users);
            }
        } else {
            binding.top2Name.setText("-");
            binding.top2Amount.setText("₹0");
            binding.top2Image.setImageResource(R.drawable.new_users);
        }

        if (users.size() >= 3) {
            User user3 = users.get(2);
            binding.top3Name.setText(user3.getName());
            binding.top3Amount.setText("₹" + formatAmount(user3.getTotalEarning()));

            if (user3.getProfile() != null && !user3.getProfile().isEmpty()) {
                Picasso.get().load(user3.getProfile())
                        .placeholder(R.drawable.new_users)
                        .into(binding.top3Image);
            } else {
                binding.top3Image.setImageResource(R.drawable.new_users);
            }
        } else {
            binding.top3Name.setText("-");
            binding.top3Amount.setText("₹0");
            binding.top3Image.setImageResource(R.drawable.new_users);
        }
    }

    /**
     * Uses the same scheme as HomeFragment: 150000 gives 1.50L, 2500 gives 2.50K and 12.5 gives
     * 12.50.
     */
    public static String formatAmount(double amount) {
        if (amount >= 100000) {
            return String.format("%.2fL", amount / 100000);
        } else if (amount >= 1000) {
            return String.format("%.2fK", amount / 1000);
        } else {
            return String.format("%.2f", amount);
        }
    }
}
