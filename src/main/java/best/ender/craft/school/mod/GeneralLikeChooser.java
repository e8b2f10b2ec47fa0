/*
 * Fills two lists on one screen: every mod from the resource arrays, and the mods stored as liked.
 * One observer on the view model's LiveData drives both, so each change to the stored likes
 * refreshes the liked list and rebuilds the full list with the favorite flags worked out again.
 * Like and unlike taps from either adapter come back through the two listener methods, which write
 * through the same view model.
 */
package best.ender.craft.school.mod;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import best.ender.craft.school.mod.LikeData.LikeSingleItem;
import best.ender.craft.school.mod.LikeData.LikeeAdapter;
import best.ender.craft.school.mod.LikeData.LikeeDetailAdapter;
import best.ender.craft.school.mod.LikeData.LikeeViewModel;
import best.ender.craft.school.mod.databinding.BillactivityLayoutBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the mods with a like toggle above the liked mods; likes are kept through LikeeViewModel.
 */
public class GeneralLikeChooser extends AppCompatActivity implements LikeeAdapter.LikeeFavChangeListener, LikeeDetailAdapter.LikeeFavChangeListener {

    private LikeeViewModel likeeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillactivityLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.billactivity_layout);

        LikeeAdapter likeeAdapter = new LikeeAdapter(this, this);
        LikeeDetailAdapter likeeDetailAdapter = new LikeeDetailAdapter(this, this);
        binding.likeeModsList.setAdapter(likeeAdapter);
        binding.likedModsList.setAdapter(likeeDetailAdapter);

        // Both listener methods use this field, so it has to be set before any tap reaches them.
        likeeViewModel = new ViewModelProvider(this).get(LikeeViewModel.class);
        likeeViewModel.getAllMods().observe(this, likedMods -> {
            likeeDetailAdapter.setLikeeMod(likedMods);
            likeeAdapter.setLikeeMod(buildMods(likedMods));
        });
    }

    // The mods from the arrays, each marked as favorite when its file is among the liked mods.
    private List<LikeSingleItem> buildMods(List<LikeSingleItem> likedMods) {
        // Matching is by exact file string in a HashSet, so a liked mod whose file differs only in
        // letter case is not marked here.
        Set<String> likedFiles = new HashSet<>();
        for (LikeSingleItem likedMod : likedMods) {
            likedFiles.add(likedMod.getModFile());
        }
        Resources resources = getResources();
        String[] images = resources.getStringArray(R.array.mod_images);
        String[] files = resources.getStringArray(R.array.mod_files);
        String[] titles = resources.getStringArray(R.array.mod_titles);
        String[] descriptions = resources.getStringArray(R.array.mod_descriptions);
        List<LikeSingleItem> mods = new ArrayList<>();
        // The arrays are read by index up to files.length; if any of the other three is shorter
        // this throws ArrayIndexOutOfBoundsException, and extra entries are ignored. Example:
        // files [a.zip, b.zip] with liked {b.zip} gives the flags false, true.
        for (int i = 0; i < files.length; i++) {
            mods.add(new LikeSingleItem(images[i], files[i], titles[i], descriptions[i], likedFiles.contains(files[i])));
        }
        return mods;
    }

    @Override
    public void AddModToFav(LikeSingleItem item) {
        likeeViewModel.insert(item);
    }

    @Override
    public void DeleteModFromFav(LikeSingleItem item) {
        likeeViewModel.delete(item);
    }
}
