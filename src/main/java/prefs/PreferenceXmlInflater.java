/*
 * Turns a preference XML stream into a tree of Preference objects. inflate skips to the first
 * start tag, creates the root through create, and then inflateChildren walks the nested tags
 * depth-first. It creates each child and adds it to its parent before descending into it. Parse,
 * I/O and reflection failures surface as IllegalStateException.
 */
package prefs;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.lang.reflect.Constructor;

/**
 * Builds preferences from an XML resource. A tag without a dot names a class in
 * androidx.preference; children of a group are added to it.
 */
public final class PreferenceXmlInflater {
    public final Context context;
    public final PreferenceStore store;

    public PreferenceXmlInflater(Context context, PreferenceStore store) {
        this.context = context;
        this.store = store;
    }

    /** Returns the root element's preference. */
    public Preference inflate(XmlPullParser parser) {
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // skip to the root element
            }
            // The loop stops at the first start tag or at the end of the document, so a document
            // with no elements leaves type at END_DOCUMENT and fails here.
            if (type != XmlPullParser.START_TAG) {
                throw new IllegalStateException(parser.getPositionDescription() + ": No start tag found!");
            }
            AttributeSet attrs = Xml.asAttributeSet(parser);
            Preference root = create(parser.getName(), attrs);
            inflateChildren(parser, root, attrs);
            return root;
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Error inflating preferences", e);
        }
    }

    void inflateChildren(XmlPullParser parser, Preference parent, AttributeSet attrs)
            throws XmlPullParserException, IOException {
        // This is the depth of the parent's start tag. The loop ends at the END_TAG back at this
        // depth, which is the parent's own closing tag, or at the end of the document. Nested end
        // tags sit deeper and are passed over.
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            // The parent must be a PreferenceGroup. A tag nested inside a non-group preference
            // throws ClassCastException, which inflate does not wrap.
            Preference child = create(parser.getName(), attrs);
            ((PreferenceGroup) parent).addPreference(child);
            inflateChildren(parser, child, attrs);
        }
    }

    Preference create(String name, AttributeSet attrs) {
        // For example, "CheckBoxPreference" becomes "androidx.preference.CheckBoxPreference",
        // while "a.b.Custom" is used as it stands.
        String className = name.indexOf('.') < 0 ? "androidx.preference." + name : name;
        try {
            // The class needs a public (Context, AttributeSet) constructor, because getConstructor
            // finds only public ones.
            Constructor<?> constructor = Class.forName(className).getConstructor(Context.class, AttributeSet.class);
            return (Preference) constructor.newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Error inflating class " + className, e);
        }
    }
}
