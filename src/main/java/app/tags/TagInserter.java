package app.tags;

import androidx.annotation.NonNull;

import java.util.Set;

/**
 * Interface defining how a type handles inserting tags into the database.
 */
public interface TagInserter {
    /**
     * Adds tags to the database.
     *
     * @param ownerId owner ID for the tags.
     * @param tags set of tags.
     */
    default void insertTags(@NonNull String ownerId, @NonNull Set<String> tags) {
        // Inserts one Tag per name, so an empty set writes nothing. Implementers must also be
        // TagDao, or the cast throws ClassCastException.
        for (String tagName : tags) {
            Tag tagEntity = new Tag(tagName, ownerId);
            ((TagDao) this).insert(tagEntity);
        }
    }
}
