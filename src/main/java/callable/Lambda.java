/*
 * Base of function objects that carry a fixed arity and render their text through the reflection
 * factory.
 */
package callable;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public abstract class Lambda implements FunctionBase, Serializable {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    public final int arity;

    public Lambda(final int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    public final String toString() {
        Reflection.factory.getClass();
        // The text is the first generic interface, with the "kotlin.jvm.functions." prefix
        // removed, or else the class name.
        String str = ReflectionFactory.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(str, "renderLambdaToString(...)");
        return str;
    }
}
