/*
 * Stand-in for the map renderer that Google Play services hands the Maps SDK on a phone (the
 * SDK's com.google.android.gms.maps.internal.zzbz asks Play services for it). Robolectric has no
 * Play services, so under it (robolectric.properties: shadows, instrumentedPackages) this renderer
 * takes its place and the SDK's own MapView, GoogleMap, Marker, CameraUpdateFactory and
 * BitmapDescriptorFactory run on it. The map is a plain view that keeps what it is given (camera,
 * map type, traffic, my-location, markers) and draws nothing and fetches no tiles: each marker is
 * one line with its title (or, untitled, its position); tapping it tells the marker-click listener
 * and, unless that takes the tap, opens the marker's info window under it (the app's adapter view,
 * else the title); tapping the info window tells the info-window-click listener. Once zoom controls
 * or the my-location button are turned on, the map holds their (empty) button views.
 */
package maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.zzab;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzc;
import com.google.android.gms.maps.internal.zze;
import com.google.android.gms.maps.internal.zzh;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

@Implements(className = "com.google.android.gms.maps.internal.zzbz", isInAndroidSdk = false)
public class MapRenderer {

    /** The SDK's way in: the renderer's creator (the SDK's ICreator). */
    @Implementation
    protected static zze zza(Context context) {
        return object(zze.class, (name, args) -> {
            switch (name) {
                case "zza": // new map view
                    return args.length != 2 || args[1] instanceof Integer || args[1] instanceof StreetViewPanoramaOptions
                            ? null : new MapDelegate((Context) ObjectWrapper.unwrap((IObjectWrapper) args[0])).view;
                case "zze": // camera update factory: an update is the call that made it, applied by the map
                    return object(com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate.class,
                            (update, values) -> ObjectWrapper.wrap(new Object[]{update, values}));
                case "zzf": // bitmap descriptor factory: a descriptor is the image or name it was made from
                    return object(com.google.android.gms.internal.maps.zze.class,
                            (icon, values) -> ObjectWrapper.wrap(values == null ? icon : values[0]));
                default:
                    return null;
            }
        });
    }

    interface Calls {
        Object call(String name, Object[] args) throws Exception;
    }

    /** One of the SDK's delegate interfaces answered by calls; what they leave out answers empty. */
    @SuppressWarnings("unchecked")
    static <T> T object(Class<T> type, Calls calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            Object result = calls.call(method.getName(), args);
            return result != null ? result : empty(method);
        });
    }

    static Object empty(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        return null;
    }

    /** One map: its view (a column of marker lines) and its GoogleMap delegate. */
    static final class MapDelegate {
        final LinearLayout markers;
        final IMapViewDelegate view;
        final IGoogleMapDelegate map;
        final Map<String, Object> state = new HashMap<>();
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
        int nextMarker;

        MapDelegate(Context context) {
            markers = new LinearLayout(context);
            markers.setOrientation(LinearLayout.VERTICAL);
            markers.setBackgroundColor(Color.rgb(0xDD, 0xEE, 0xDD));
            state.put("MapType", 1);
            map = object(IGoogleMapDelegate.class, this::onMap);
            view = object(IMapViewDelegate.class, (name, args) -> {
                switch (name) {
                    case "getView":
                        return ObjectWrapper.wrap(markers);
                    case "getMap":
                        return map;
                    case "getMapAsync": // the renderer answers later, on the main thread
                        new Handler(Looper.getMainLooper()).post(() -> {
                            try {
                                ((zzap) args[0]).zza(map);
                            } catch (android.os.RemoteException e) {
                                throw new IllegalStateException(e);
                            }
                        });
                        return null;
                    default:
                        return null;
                }
            });
        }

        private Object onMap(String name, Object[] args) throws Exception {
            if (name.startsWith("set") && args != null && args.length == 1) {
                state.put(name.substring(3), args[0]);
                return name.equals("setIndoorEnabled") ? Boolean.TRUE : null;
            }
            if (name.startsWith("is") || name.startsWith("getMapType")) {
                return state.get(name.substring(name.startsWith("is") ? 2 : 3));
            }
            switch (name) {
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    move((Object[]) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    // Unlike the SDK, which animates the camera over time and calls onFinish when
                    // the move ends, the camera jumps at once and the callback runs before the
                    // call returns.
                    if (args.length > 1 && args[args.length - 1] != null) {
                        ((zzc) args[args.length - 1]).onFinish();
                    }
                    return null;
                case "addMarker":
                    return new MarkerLine((MarkerOptions) args[0]).marker;
                case "addPolyline":
                case "addPolygon":
                case "addCircle":
                    return object(method(name).getReturnType(), (call, values) -> null);
                case "clear":
                    // This also removes the zoom and my-location button views, since they sit in
                    // the same layout as the marker lines; the SDK's clear leaves the map's
                    // controls in place.
                    markers.removeAllViews();
                    return null;
                case "getUiSettings":
                    // The settings start empty, so every is-query answers false until it is set,
                    // while on a phone the SDK starts the scroll, zoom, tilt and rotate gestures
                    // enabled.
                    Map<String, Object> settings = new HashMap<>();
                    return object(com.google.android.gms.maps.internal.IUiSettingsDelegate.class, (setting, values) -> {
                        if (setting.startsWith("set")) settings.put(setting.substring(3), values[0]);
                        if (setting.equals("setZoomControlsEnabled") || setting.equals("setMyLocationButtonEnabled")) controls();
                        return setting.startsWith("is") ? settings.get(setting.substring(2)) : null;
                    });
                default:
                    return null;
            }
        }

        /** A phone's map holds its buttons in one layout: zoom controls (view id 1) beside the my-location button (id 2). */
        private void controls() {
            if (markers.findViewById(1) != null) return;
            RelativeLayout buttons = new RelativeLayout(markers.getContext());
            for (int id = 1; id <= 2; id++) {
                View button = new View(markers.getContext());
                button.setId(id);
                // Empty and sizeless, so that the buttons' layout leaves the marker lines their room.
                buttons.addView(button, new RelativeLayout.LayoutParams(0, 0));
            }
            markers.addView(buttons);
        }

        private static Method method(String name) {
            for (Method method : IGoogleMapDelegate.class.getMethods()) {
                if (method.getName().equals(name)) return method;
            }
            throw new IllegalArgumentException(name);
        }

        /** Applies a camera update made by the factory above. */
        private void move(Object[] update) {
            String kind = (String) update[0];
            Object[] values = (Object[]) update[1];
            LatLng target = camera.target;
            float zoom = camera.zoom;
            switch (kind) {
                case "newCameraPosition":
                    camera = (CameraPosition) values[0];
                    return;
                case "newLatLng":
                    target = (LatLng) values[0];
                    break;
                case "newLatLngZoom":
                    target = (LatLng) values[0];
                    zoom = (Float) values[1];
                    break;
                case "newLatLngBounds":
                case "newLatLngBoundsWithSize":
                    // This only centres on the bounds and keeps the zoom; the SDK also changes the
                    // zoom so that the bounds fit the view.
                    target = ((LatLngBounds) values[0]).getCenter();
                    break;
                case "zoomTo":
                    zoom = (Float) values[0];
                    break;
                case "zoomBy":
                case "zoomByWithFocus":
                    // The focus point is ignored here; the SDK keeps that screen point fixed while
                    // zooming, which moves the target as well.
                    zoom += (Float) values[0];
                    break;
                case "zoomIn":
                    zoom++;
                    break;
                case "zoomOut":
                    zoom--;
                    break;
                default:
                    break;
            }
            camera = new CameraPosition(target, zoom, camera.tilt, camera.bearing);
        }

        /** A marker: its line in the map view and its delegate. */
        final class MarkerLine {
            final LinearLayout line = new LinearLayout(markers.getContext());
            final TextView label = new TextView(markers.getContext());
            final Map<String, Object> values = new HashMap<>();
            final zzt marker;
            View infoWindow;

            MarkerLine(MarkerOptions options) {
                values.put("Id", "m" + nextMarker++);
                values.put("Position", options.getPosition());
                values.put("Title", options.getTitle());
                values.put("Snippet", options.getSnippet());
                values.put("Visible", options.isVisible());
                values.put("Alpha", options.getAlpha());
                line.setOrientation(LinearLayout.VERTICAL);
                label.setTextColor(Color.BLACK);
                label.setText(options.getTitle() != null ? options.getTitle()
                        : options.getPosition().latitude + ", " + options.getPosition().longitude);
                label.setOnClickListener(v -> tap());
                line.addView(label);
                markers.addView(line);
                marker = object(zzt.class, this::onMarker);
            }

            private Object onMarker(String name, Object[] args) throws Exception {
                switch (name) {
                    case "remove":
                        markers.removeView(line);
                        return null;
                    case "showInfoWindow":
                        showInfoWindow();
                        return null;
                    case "hideInfoWindow":
                        hideInfoWindow();
                        return null;
                    case "isInfoWindowShown":
                        return infoWindow != null;
                    case "zzj": // same marker, or its hash
                        return args == null ? System.identityHashCode(marker) : marker == args[0];
                    case "zzg": // icon
                    case "zze": // tag
                        values.put(name, args[0]);
                        return null;
                    case "zzk":
                        return values.get("zze");
                    default:
                        if (name.startsWith("set")) {
                            values.put(name.substring(3), args.length == 1 ? args[0] : args);
                            if (name.equals("setTitle")) label.setText((String) args[0]);
                            if (name.equals("setVisible")) line.setVisibility((Boolean) args[0] ? View.VISIBLE : View.GONE);
                            return null;
                        }
                        return values.get(name.substring(name.startsWith("is") ? 2 : 3));
                }
            }

            private void tap() {
                try {
                    zzar listener = (zzar) state.get("OnMarkerClickListener");
                    // A tap that the listener does not take only opens the info window here; by
                    // default the SDK also moves the camera to the marker.
                    if (listener == null || !listener.zza(marker)) {
                        showInfoWindow();
                    }
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }

            private void showInfoWindow() throws android.os.RemoteException {
                // This hides only this marker's own window, so several markers can show theirs at
                // once; the SDK shows one info window on the map at a time.
                hideInfoWindow();
                zzh adapter = (zzh) state.get("InfoWindowAdapter");
                View view = adapter == null ? null : (View) ObjectWrapper.unwrap(adapter.zzh(marker));
                if (view == null && adapter != null) {
                    view = (View) ObjectWrapper.unwrap(adapter.zzi(marker));
                }
                if (view == null) {
                    // The window built here holds only the title; the SDK's default info window
                    // also shows the snippet below it.
                    TextView title = new TextView(markers.getContext());
                    title.setText((String) values.get("Title"));
                    view = title;
                }
                view.setBackgroundColor(Color.WHITE);
                view.setOnClickListener(v -> {
                    try {
                        zzab listener = (zzab) state.get("OnInfoWindowClickListener");
                        if (listener != null) listener.zze(marker);
                    } catch (android.os.RemoteException e) {
                        throw new IllegalStateException(e);
                    }
                });
                infoWindow = view;
                // The adapter's view is added as a live view, so its child views can take clicks;
                // the SDK draws an info window as an image, so only the whole window can be
                // clicked.
                line.addView(view);
            }

            private void hideInfoWindow() {
                if (infoWindow != null) line.removeView(infoWindow);
                infoWindow = null;
            }
        }
    }
}
