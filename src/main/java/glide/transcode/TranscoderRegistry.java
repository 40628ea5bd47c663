/*
 * Keeps a list of TranscoderEntry records and searches it in registration order, both to pick a
 * transcoder and to list reachable target classes. Every method synchronizes on the registry.
 */
package glide.transcode;

import java.util.ArrayList;
import java.util.List;

public final class TranscoderRegistry {
    public final ArrayList<TranscoderEntry> transcoders = new ArrayList<>();

    /**
     * Entries are only ever appended. Because get returns the first match, registration order
     * decides between overlapping entries.
     */
    public synchronized <Z, R> void register(Class<Z> fromClass, Class<R> toClass, Transcoder transcoder) {
        this.transcoders.add(new TranscoderEntry(fromClass, toClass, transcoder));
    }

    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> resourceClass, Class<R> transcodeClass) {
        List<Class<R>> transcodeClasses;
        transcodeClasses = new ArrayList<>();
        // When the resource already is a subtype of the requested class, only that class is
        // returned and no entry is consulted.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            transcodeClasses.add(transcodeClass);
        } else {
            for (TranscoderEntry entry : this.transcoders) {
                // Drops duplicates, so each matching target class appears once, in registration
                // order.
                if (entry.handles(resourceClass, transcodeClass) && !transcodeClasses.contains(entry.toClass)) {
                    transcodeClasses.add(entry.toClass);
                }
            }
        }
        return transcodeClasses;
    }

    public synchronized <Z, R> Transcoder get(Class<Z> fromClass, Class<R> toClass) {
        // Checks the identity case before any registered entry, so entries never replace it.
        if (toClass.isAssignableFrom(fromClass)) {
            return IdentityTranscoder.get();
        }
        for (TranscoderEntry entry : this.transcoders) {
            if (entry.handles(fromClass, toClass)) {
                return entry.transcoder;
            }
        }
        // Throws when no entry matches, rather than returning null.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + fromClass + " to " + toClass);
    }
}
