/*
 * Wraps one SharedPreferences file in static helpers that store five scalar types natively and any
 * other value as a Gson JSON string. init must receive a Context before the first getInstance
 * call, because the private constructor opens the file from it. The instance and the file handle
 * are created once: only the name passed to the first getInstance call opens a file, and later
 * calls with other names return the same instance and keep using that file. Scalar writes use
 * commit, while the list and map writers use apply.
 */
package com.fentavo.basemodule.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SPUtils {

    /**
     * Set by init and read only in the constructor.
     */
    private static Context mContext;
    private static SPUtils mInstance;
    /**
     * Shared by every helper below, and null until the first getInstance call, so a helper called
     * before that throws.
     */
    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * Double-checked creation, so spName matters only on the call that creates the instance.
     */
    public static SPUtils getInstance(String spName) {
        if (mInstance == null) {
            synchronized (SPUtils.class) {
                if (mInstance == null) {
                    mInstance = new SPUtils(spName);
                }
            }
        }
        return mInstance;
    }

    private SPUtils(String spName) {
        try {
            if (mContext == null) {
                throw new Exception("SPUtils not init in Application");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sp == null) {
            sp = mContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
    }

    // value为5种基础类型之一，其他对象以Gson序列化后存储
    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // The simple class name picks the typed setter. A null value throws here, outside the try.
        String type = value.getClass().getSimpleName();
        try {
            switch (type) {
                case "Boolean":
                    editor.putBoolean(key, (Boolean) value);
                    break;
                case "Long":
                    editor.putLong(key, (Long) value);
                    break;
                case "Float":
                    editor.putFloat(key, (Float) value);
                    break;
                case "String":
                    editor.putString(key, (String) value);
                    break;
                case "Integer":
                    editor.putInt(key, (Integer) value);
                    break;
                // Any other class, such as a list or a model, is saved as JSON text and is read
                // back either through getData with a default of that class, or as a String that
                // the caller parses.
                default:
                    Gson gson = new Gson();
                    String json = gson.toJson(value);
                    editor.putString(key, json);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // commit writes synchronously, so a read right after sees the new value.
        editor.commit();
    }

    // 获取基础类型和实体对象（5种基础类型和一个Gson解析）
    public static Object getData(String key, Object defaultObject) {
        editor = sp.edit();
        // The default's runtime class chooses the getter: a default of 0L reads with getLong, and
        // a default of "" reads with getString.
        String type = defaultObject.getClass().getSimpleName();
        try {
            switch (type) {
                case "Boolean":
                    defaultObject = sp.getBoolean(key, (Boolean) defaultObject);
                    break;
                case "Long":
                    defaultObject = sp.getLong(key, (Long) defaultObject);
                    break;
                case "Float":
                    defaultObject = sp.getFloat(key, (Float) defaultObject);
                    break;
                case "String":
                    defaultObject = sp.getString(key, (String) defaultObject);
                    break;
                case "Integer":
                    defaultObject = sp.getInt(key, (Integer) defaultObject);
                    break;
                default:
                    Gson gson = new Gson();
                    String json = sp.getString(key, "");
                    // With no saved text the default object itself is returned; otherwise the JSON
                    // is parsed into the default's class.
                    if (json != null && json.length() > 0) {
                        defaultObject = gson.fromJson(json, defaultObject.getClass());
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure, for example a key saved under a different type than the default's,
            // returns null rather than the default, so callers that cast or unbox must handle
            // null.
            defaultObject = null;
            e.printStackTrace();
        }
        return defaultObject;
    }

    public static <T> boolean putListData(String key, List<T> objList) {
        boolean flag;

        //判断list内的对象是基础类型还是实体对象
        // an empty list is stored as an empty array
        String className = objList.isEmpty() ? "" : objList.get(0).getClass().getSimpleName();
        SharedPreferences.Editor editor = sp.edit();

        JsonArray array = new JsonArray();
        try {
            switch (className) {
                case "Boolean":
                    for (int i = 0; i < objList.size(); i++) {
                        Boolean element = (Boolean) objList.get(i);
                        array.add(element);
                    }
                    break;
                case "Long":
                    for (int i = 0; i < objList.size(); i++) {
                        Long element = (Long) objList.get(i);
                        array.add(element);
                    }
                    break;
                case "Float":
                    for (int i = 0; i < objList.size(); i++) {
                        Float element = (Float) objList.get(i);
                        array.add(element);
                    }
                    break;
                case "String":
                    for (int i = 0; i < objList.size(); i++) {
                        String element = (String) objList.get(i);
                        array.add(element);
                    }
                    break;
                case "Integer":
                    for (int i = 0; i < objList.size(); i++) {
                        Integer element = (Integer) objList.get(i);
                        array.add(element);
                    }
                    break;
                default:
                    Gson gson = new Gson();
                    for (int i = 0; i < objList.size(); i++) {
                        JsonElement element = gson.toJsonTree(objList.get(i));
                        array.add(element);
                    }
                    break;
            }
            editor.putString(key, array.toString());
            flag = true;
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }
        // apply saves asynchronously, unlike putData.
        editor.apply();

        return flag;
    }

    public static <T> List<T> getListData(String key, Class<T> cls) {
        List<T> objList = new ArrayList<>();
        String json = sp.getString(key, "");
        if (json != null && json.length() > 0) {
            Gson gson = new Gson();
            JsonParser parser = new JsonParser();
            // The saved text must be a JSON array, and each element is converted to cls on its
            // own.
            JsonArray array = parser.parse(json).getAsJsonArray();
            for (JsonElement elem : array) {
                objList.add(gson.fromJson(elem, cls));
            }
        }
        return objList;
    }


    public static <K, V> boolean putHashMapData(String key, Map<K, V> map) {
        SharedPreferences.Editor mEditor = sp.edit();

        boolean flag;
        try {
            Gson gson = new Gson();
            // The whole map goes through Gson, so its keys become JSON object names and
            // getHashMapData reads them back as strings.
            String json = gson.toJson(map);
            mEditor.putString(key, json);
            flag = true;
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }
        mEditor.apply();
        return flag;
    }


    /**
     * Each top-level value is read as cls, whether it is a JSON object, a string or a number.
     */
    public static <V> HashMap<String, V> getHashMapData(String key, Class<V> cls) {
        HashMap<String, V> map = new HashMap<>();
        String json = sp.getString(key, "");
        Gson gson = new Gson();
        //拿到最上级jsonObject中的所有键值对
        if (json != null && json.length() > 0) {
            JsonParser parser = new JsonParser();
            // The saved text must be a JSON object; only its top-level names become keys.
            JsonObject obj = parser.parse(json).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                //逐个取出最上层键值对中的key和value值
                String entryKey = entry.getKey();
                JsonElement entryValue = entry.getValue();
                V value = gson.fromJson(entryValue, cls);
                map.put(entryKey, value);
            }
        }
        return map;
    }


    public static void removeAll() {
        SharedPreferences.Editor editor = sp.edit();
        // Clears every key in the file held by sp, whatever name the caller passed to getInstance.
        editor.clear().commit();
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key).commit();
    }
}
