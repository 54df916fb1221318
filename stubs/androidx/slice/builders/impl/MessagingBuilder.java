// Stand-in for androidx.slice.builders.impl.MessagingBuilder (androidx.slice:slice-builders),
// which the registry refuses: the messaging template that MessagingV1Impl fills.
package androidx.slice.builders.impl;

import android.graphics.drawable.Icon;

public interface MessagingBuilder {

    void add(TemplateBuilderImpl builder);

    TemplateBuilderImpl createMessageBuilder();

    interface MessageBuilder {

        void addSource(Icon source);

        void addText(CharSequence text);

        void addTimestamp(long timestamp);
    }
}
