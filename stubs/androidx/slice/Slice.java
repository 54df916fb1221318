// Stand-in for androidx.slice.Slice (androidx.slice:slice-core), which the registry refuses: an
// immutable list of tagged items (sub-slices, icons, text, timestamps) made by Slice.Builder.
package androidx.slice;

import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Slice {

    private final Uri uri;
    private final SliceSpec spec;
    private final List<Item> items;

    Slice(Uri uri, SliceSpec spec, List<Item> items) {
        this.uri = uri;
        this.spec = spec;
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    /** One entry of a slice: its value and the sub type it was added under. */
    public static final class Item {
        public final Object value;
        public final String subType;

        Item(Object value, String subType) {
            this.value = value;
            this.subType = subType;
        }
    }

    public static class Builder {

        private final Uri uri;
        private SliceSpec spec;
        private final List<Item> items = new ArrayList<>();

        public Builder(Uri uri) {
            this.uri = uri;
        }

        /**
         * The child builder keeps the parent's URI unchanged, whereas androidx gives each child
         * builder a new URI made by adding path segments to the parent's.
         */
        public Builder(Builder parent) {
            this.uri = parent.uri;
        }

        public Builder setSpec(SliceSpec spec) {
            this.spec = spec;
            return this;
        }

        public Builder addSubSlice(Slice slice, String subType) {
            items.add(new Item(slice, subType));
            return this;
        }

        public Builder addIcon(IconCompat icon, String subType) {
            items.add(new Item(icon, subType));
            return this;
        }

        public Builder addText(CharSequence text, String subType) {
            items.add(new Item(text, subType));
            return this;
        }

        public Builder addTimestamp(long time, String subType) {
            items.add(new Item(time, subType));
            return this;
        }

        public Slice build() {
            return new Slice(uri, spec, items);
        }
    }
}
