package mapping;

import java.lang.reflect.Field;

import jaltelix.lib.dba.annotation.DbaAttribute;

/**
 * A column constant of an entity: name is the static String value of the field (the column name
 * and map key, e.g. ID gives "RID"), annotation its DbaAttribute or null.
 */
public final class FieldMapping {
    public final Object name;
    public final Object annotation;

    public FieldMapping(Object name, Object annotation) {
        this.name = name;
        this.annotation = annotation;
    }

    /** Fields without DbaAttribute get a null name and annotation; their value is not read. */
    public static FieldMapping of(Field field) {
        DbaAttribute attribute = field.getAnnotation(DbaAttribute.class);
        if (attribute == null) {
            return new FieldMapping(null, null);
        }
        try {
            field.setAccessible(true);
            return new FieldMapping(field.get(null), attribute);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
