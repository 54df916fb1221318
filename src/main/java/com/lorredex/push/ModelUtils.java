/*
 * Stateless reflection and JSON helpers; the outer class cannot be instantiated. ModelProps turns
 * a model object into a name-to-value map by calling its getters, which SaveInstallationTask uses
 * to build the installation model. JsonHelper converts maps, collections and arrays, at any
 * nesting, into org.json values.
 */
package com.lorredex.push;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ModelUtils {

    private ModelUtils() {
    }

    static final class ModelProps {

        /**
         * The bean's properties by name, read from its own getters: only those with a setter
         * unless read-only ones are asked for, and only non-null values unless nulls are.
         */
        static Map<String, Object> getProperties(Object bean, boolean includeReadOnly, boolean includeNulls) {
            Map<String, Object> properties = new HashMap<>();
            for (Method method : bean.getClass().getDeclaredMethods()) {
                String name = method.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                // Skips bare get or is, methods with parameters, void methods and static methods;
                // getDeclaredMethods lists only the bean class's own methods, so inherited getters
                // are never read.
                if (prefix == 0 || name.length() == prefix || method.getParameterTypes().length != 0
                        || method.getReturnType() == void.class || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                // Only the first letter is lowered: getDeviceToken gives deviceToken, isActive
                // gives active, getURL gives uRL.
                String property = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
                // The setter is looked up by the unchanged suffix, so getDeviceToken needs a
                // one-argument setDeviceToken; its parameter type is not compared.
                if (!includeReadOnly && !hasSetter(bean.getClass(), name.substring(prefix))) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    Object value = method.invoke(bean);
                    if (value != null || includeNulls) {
                        properties.put(property, value);
                    }
                } catch (Exception e) {
                    // A getter that throws is skipped, and the remaining properties are still
                    // read.
                    e.printStackTrace();
                }
            }
            return properties;
        }

        private static boolean hasSetter(Class<?> type, String suffix) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals("set" + suffix) && method.getParameterTypes().length == 1) {
                    return true;
                }
            }
            return false;
        }
    }

    static final class JsonHelper {

        /**
         * Maps become JSON objects and collections and arrays JSON arrays, at any depth; other
         * values are wrapped as org.json does.
         */
        static Object toJson(Object value) throws JSONException {
            // Null maps to JSONObject.NULL, so a map entry with a null value keeps its key as a
            // JSON null.
            if (value == null) {
                return JSONObject.NULL;
            }
            if (value instanceof Map) {
                JSONObject json = new JSONObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    // Keys become strings through String.valueOf, so the keys 1 and "1" land on
                    // the same name and the later entry wins.
                    json.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
                }
                return json;
            }
            if (value instanceof Collection) {
                JSONArray json = new JSONArray();
                for (Object item : (Collection<?>) value) {
                    json.put(toJson(item));
                }
                return json;
            }
            if (value.getClass().isArray()) {
                JSONArray json = new JSONArray();
                // Array.get boxes primitive elements, so an int array {1, 2} becomes [1,2].
                for (int i = 0; i < Array.getLength(value); i++) {
                    json.put(toJson(Array.get(value, i)));
                }
                return json;
            }
            Object wrapped = JSONObject.wrap(value);
            // When wrap gives null, the value's toString text is used, so every value yields
            // something.
            return wrapped != null ? wrapped : value.toString();
        }
    }
}
