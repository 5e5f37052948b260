// Stand-in for the game's mod loader helper: only the read of a private field by its index.
package unnamed;

import java.lang.reflect.Field;

public class ModLoader
{
    /** The value of the class's i-th declared field on the object. */
    public static Object getPrivateValue(Class clazz, Object object, int i)
    {
        try
        {
            Field field = clazz.getDeclaredFields()[i];
            field.setAccessible(true);
            return field.get(object);
        }
        catch (IllegalAccessException ex)
        {
            throw new RuntimeException(ex);
        }
    }
}
