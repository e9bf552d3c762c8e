// Stand-in for the B4A runtime's Map: keeps the order of insertion, read by index too.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<LinkedHashMap<Object, Object>> {
    public void Initialize() {
        setObject(new LinkedHashMap<>());
    }

    public void Put(Object key, Object value) {
        getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public Object GetKeyAt(int index) {
        return new ArrayList<>(getObject().keySet()).get(index);
    }

    public Object GetValueAt(int index) {
        return new ArrayList<>(getObject().values()).get(index);
    }

    public int getSize() {
        return getObject().size();
    }

    public BA.IterableList Values() {
        List values = new List();
        values.setObject(new ArrayList<>(getObject().values()));
        return values;
    }

    @Override
    public String toString() {
        return String.valueOf(getObject());
    }
}
