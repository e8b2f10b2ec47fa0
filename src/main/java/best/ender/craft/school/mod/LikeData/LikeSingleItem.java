/*
 * Room entity for one mod row of the LikeeMods table, holding a title, a description, an image
 * file name and a favorite flag. The file column is the primary key, so rows are identified and
 * replaced by it. Room builds rows through the empty constructor and the setters, while app code
 * may use the five-argument constructor.
 */
package best.ender.craft.school.mod.LikeData;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "LikeeMods")
public class LikeSingleItem {

    /**
     * Must be non-null as the key; inserting an item whose file value already exists replaces that
     * row under the DAO's REPLACE strategy.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "file")
    private String modFile;

    @ColumnInfo(name = "crypt")
    private String imageFileName;

    @ColumnInfo(name = "title_name")
    private String title;

    @ColumnInfo(name = "description")
    private String description;

    /**
     * Nullable: stored as 1, 0 or NULL, and read back as true, false or null.
     */
    @ColumnInfo(name = "is_favorite")
    private Boolean isFavorite;

    public LikeSingleItem() {

    }

    @Ignore // Room uses the no-argument constructor instead of this one
    public LikeSingleItem(String imageFileName, String modFile, String title, String description, Boolean isFavorite) {
        this.imageFileName = imageFileName;
        this.modFile = modFile;
        this.title = title;
        this.description = description;
        this.isFavorite = isFavorite;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public String getModFile() {
        return modFile;
    }

    public void setModFile(String modFile) {
        this.modFile = modFile;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getFavorite() {
        return isFavorite;
    }

    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }
}
