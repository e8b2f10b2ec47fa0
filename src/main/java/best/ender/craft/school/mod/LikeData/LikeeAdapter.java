/*
 * RecyclerView adapter that shows one card per LikeSingleItem and lets the user open a detail
 * screen or toggle the favorite flag. Binding loads the card image from the crypt assets folder
 * with Glide, sets the texts and picks the favorite drawables from the item's flag. Tapping a card
 * saves the item's fields to shared preferences and replaces the like_frags_chooser container with
 * a LikeeDet fragment. Tapping the finger flips the flag on the item object and reports the change
 * to the LikeeFavChangeListener. The list may be absent until setLikeeMod supplies it.
 */
package best.ender.craft.school.mod.LikeData;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import best.ender.craft.school.mod.LikeFrags.LikeeDet;
import best.ender.craft.school.mod.R;

import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LikeeAdapter extends RecyclerView.Adapter<LikeeAdapter.LikeeViewHolder> {

    private static final String SHARED_PREFERENCES = "sharedPreferences";
    /**
     * Set in the card click handler from the clicked view's activity, not at construction.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private List<LikeSingleItem> likeeModList;
    private Context likeeContext;
    private LikeeFavChangeListener clickListeners;

    // Constructor without a list; the list is supplied later through setLikeeMod()
    public LikeeAdapter(Context context, LikeeFavChangeListener listener) {
        // With no list, getItemCount reports 0 until setLikeeMod is called, so no row is bound.
        likeeContext = context;
        clickListeners = listener;
    }

    // Constructor that receives the list directly
    public LikeeAdapter(Context context, List<LikeSingleItem> list, LikeeFavChangeListener listener) {
        likeeContext = context;
        likeeModList = list;
        clickListeners = listener;
    }


    @NonNull
    @NotNull
    @Override
    public LikeeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params apply.
        View v = LayoutInflater.from(likeeContext).inflate(R.layout.like_single_item, parent, false);
        return new LikeeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull LikeeViewHolder holder, int position) {

        LikeSingleItem item = likeeModList.get(position);

        String imageName = item.getImageFileName();
        String modFile = item.getModFile();
        String title = item.getTitle();
        String description = item.getDescription();
        Boolean isFav = item.getFavorite();

        Glide.with(likeeContext).load("file:///android_asset/crypt/" + imageName).into(holder.likee_image_view);

        // Set listener for expanding the clicked item to LikeeDet
        holder.itemView.setOnClickListener(v -> {
            // The row must live in an AppCompatActivity, whose fragment manager hosts the detail
            // fragment.
            AppCompatActivity activity = (AppCompatActivity) v.getContext();
            sharedPreferences = activity.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            // The keys file, title, desc, image and isFavorite carry the tapped item's values;
            // apply() writes them once all are set.
            editor.putString("file", modFile);
            // addToBackStack lets Back return from the detail fragment to this list.
            activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.like_frags_chooser, new LikeeDet()).addToBackStack(null).commit();
            // Save in the preferences all details of specific view that has been clicked
            editor.putString("title", title);
            editor.putString("desc", description);
            editor.putString("image", imageName);
            editor.putBoolean("isFavorite", isFav);
            editor.apply();
        });

        // Set listener for adding/removing mod from fav
        holder.fav_likee_finger.setOnClickListener(v -> {
            // The item object is changed in place, so the new flag survives rebinding only while
            // the same object stays in the list.
            if (item.getFavorite()) {// remove from fav - if isFav is true
                // Change finger color to unSelected
                holder.fav_likee_finger.setImageResource(R.drawable.liked_finger);
                holder.fav_rectangle.setImageResource(R.drawable.rectangle_liked);
                // Change variable to relevant opposite value
                item.setFavorite(false);
                // Notify the listener that the mod was removed from favorites
                clickListeners.DeleteModFromFav(item);

            } else if (!item.getFavorite()) {// add to fav
                // Change finger color to selected
                holder.fav_likee_finger.setImageResource(R.drawable.unliked_finger);
                holder.fav_rectangle.setImageResource(R.drawable.rectangle_unliked);
                // Change variable to relevant opposite value
                item.setFavorite(true);
                // Notify the listener that the mod was added to favorites
                clickListeners.AddModToFav(item);
            }
        });

        // Set the initial finger state according to isFav
        if (item.getFavorite()) {
            // The drawables are set on every bind, since a recycled holder still shows the
            // previous item's state.
            holder.fav_likee_finger.setImageResource(R.drawable.unliked_finger);
            holder.fav_rectangle.setImageResource(R.drawable.rectangle_unliked);
        } else if (!item.getFavorite()) {
            holder.fav_likee_finger.setImageResource(R.drawable.liked_finger);
            holder.fav_rectangle.setImageResource(R.drawable.rectangle_liked);
        }

        holder.likee_mod_title.setText(title);
        holder.likee_mod_description.setText(description);
    }

    @Override
    public int getItemCount() {
        if (likeeModList != null)
            return likeeModList.size();
        else return 0;
    }

    /**
     * Replaces the whole list and redraws every row; no per-item change notices are sent.
     */
    public void setLikeeMod(List<LikeSingleItem> likeeMod) {
        likeeModList = likeeMod;
        notifyDataSetChanged();
    }

    /**
     * Looks up its views once per row, so binding avoids repeated findViewById calls.
     */
    public static class LikeeViewHolder extends RecyclerView.ViewHolder {

        private ImageView likee_image_view;
        private ImageView fav_rectangle;
        private ImageView fav_likee_finger;
        private TextView likee_mod_title;
        private TextView likee_mod_description;

        public LikeeViewHolder(View itemView) {
            super(itemView);

            fav_rectangle = itemView.findViewById(R.id.fav_detail_rectangle);
            fav_likee_finger = itemView.findViewById(R.id.fav_detail_likee_finger);
            likee_image_view = itemView.findViewById(R.id.likee_image_view);
            likee_mod_title = itemView.findViewById(R.id.likee_detail_mod_title);
            likee_mod_description = itemView.findViewById(R.id.likee_detail_mod_description);
        }
    }

    // Interface for handling favorite changes
    public interface LikeeFavChangeListener {

        /**
         * Called after the item's flag is already set to true; the listener decides how to store
         * it.
         */
        void AddModToFav(LikeSingleItem item);

        /**
         * Called after the flag is already set to false.
         */
        void DeleteModFromFav(LikeSingleItem item);
    }
}
