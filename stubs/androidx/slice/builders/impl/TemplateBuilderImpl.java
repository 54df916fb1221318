// Stand-in for androidx.slice.builders.impl.TemplateBuilderImpl (androidx.slice:slice-builders),
// which the registry refuses: holds a Slice.Builder and its spec; build() lets the template
// apply itself, then builds the slice.
package androidx.slice.builders.impl;

import androidx.slice.Slice;
import androidx.slice.SliceSpec;

public abstract class TemplateBuilderImpl {

    private final Slice.Builder sliceBuilder;
    private final SliceSpec spec;

    protected TemplateBuilderImpl(Slice.Builder b, SliceSpec spec) {
        this.sliceBuilder = b;
        this.spec = spec;
    }

    public Slice build() {
        sliceBuilder.setSpec(spec);
        apply(sliceBuilder);
        return sliceBuilder.build();
    }

    public Slice.Builder getBuilder() {
        return sliceBuilder;
    }

    public Slice.Builder createChildBuilder() {
        return new Slice.Builder(sliceBuilder);
    }

    public abstract void apply(Slice.Builder builder);
}
