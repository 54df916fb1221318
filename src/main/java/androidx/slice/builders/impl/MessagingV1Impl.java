/*
 * Builds a messaging slice in which each message is a sub-slice. A caller gets a MessageBuilder
 * from createMessageBuilder, fills it with a source icon, text and timestamp, then passes it to
 * add. add calls build on that builder and attaches the result under the "message" hint. Both
 * apply methods do nothing, so all content comes from these calls.
 */
package androidx.slice.builders.impl;

import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;
import androidx.slice.Slice;
import androidx.slice.SliceSpec;

public class MessagingV1Impl extends TemplateBuilderImpl implements MessagingBuilder {
    public MessagingV1Impl(Slice.Builder b, SliceSpec spec) {
        super(b, spec);
    }

    @Override
    public void add(TemplateBuilderImpl builder) {
        getBuilder().addSubSlice(builder.build(), "message");
    }

    @Override
    public void apply(Slice.Builder b) {
        // no-op
    }

    @Override
    public TemplateBuilderImpl createMessageBuilder() {
        return new MessageBuilder(this);
    }

    public static final class MessageBuilder extends TemplateBuilderImpl implements
            MessagingBuilder.MessageBuilder {
        public MessageBuilder(MessagingV1Impl parent) {
            // The child's Slice.Builder is obtained from the parent, and no spec is given for it.
            super(parent.createChildBuilder(), null);
        }

        @Override
        public final void addSource(Icon source) {
            getBuilder().addIcon(IconCompat.createFromIcon(source), "source");
        }

        @Override
        public final void addText(CharSequence text) {
            getBuilder().addText(text, null);
        }

        @Override
        public final void addTimestamp(long timestamp) {
            getBuilder().addTimestamp(timestamp, null);
        }

        @Override
        public final void apply(Slice.Builder b) {
            // no-op
        }
    }
}
