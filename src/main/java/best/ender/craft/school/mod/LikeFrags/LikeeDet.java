/*
 * Reads one mod back from the activity's private preferences and shows it as a single-row list
 * whose like taps go to the host activity's listener methods.
 */
package best.ender.craft.school.mod.LikeFrags;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import best.ender.craft.school.mod.GeneralLikeChooser;
import best.ender.craft.school.mod.LikeData.LikeSingleItem;
import best.ender.craft.school.mod.LikeData.LikeeDetailAdapter;
import best.ender.craft.school.mod.R;

import java.util.Collections;

/**
 * Shows the mod whose fields LikeeAdapter saved in the shared preferences, with its like toggle.
 */
public class LikeeDet extends Fragment {

    private static final String SHARED_PREFERENCES = "sharedPreferences";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView, or this cast fails.
        RecyclerView likeeDetailView = (RecyclerView) inflater.inflate(R.layout.likee_det, container, false);
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Missing keys give null strings and a false favorite flag, so when no fields were saved
        // the row is built from nulls and is unliked.
        LikeSingleItem likeeMod = new LikeSingleItem(sharedPreferences.getString("image", null),
                sharedPreferences.getString("file", null), sharedPreferences.getString("title", null),
                sharedPreferences.getString("desc", null), sharedPreferences.getBoolean("isFavorite", false));
        // The cast ties this fragment to GeneralLikeChooser as host; any other activity throws
        // ClassCastException. The single-item list cannot grow or shrink.
        likeeDetailView.setAdapter(new LikeeDetailAdapter(requireContext(), Collections.singletonList(likeeMod),
                (GeneralLikeChooser) requireActivity()));
        return likeeDetailView;
    }
}
