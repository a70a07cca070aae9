/*
 * Turns one JSON config string into an SdkConfig2 of plain public fields: session, switches,
 * playlist addresses, per-key traffic frequencies, notification parameters and push items. Scalar
 * keys fall back to fixed defaults, optional blocks leave their fields null, and only the "tf"
 * block has its own error handling, so a malformed "nl" or "pil" block discards the whole result.
 */
package config2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import model.PushItem;
import model.TrafficFrequency;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig2 {

    public String sessionId;
    public long sessionTimeout;
    public int attSwitch;
    public String playlistAddress;
    public String playlistTokenAddress;
    public String cnPlaylistAddress;
    public String cnPlaylistTokenAddress;

    public String param1;
    public String param2;
    public String param3;
    public String param4;
    public String param5;
    public String param6;
    public String param7;
    public String param8;

    public List notifications;
    public int tSwitch;
    public Set<PushItem> pushItems;
    public ConcurrentHashMap<String, TrafficFrequency> frequencies;

    public SdkConfig2() {

    }

    /**
     * Returns null for empty input or any JSONException outside the "tf" block; otherwise returns
     * an object even when no key matched.
     */
    public static SdkConfig2 parse( String configStr ) {
        if ( TextUtils.isEmpty( configStr ) ) {
            return null;
        }
        SdkConfig2 data = new SdkConfig2();
        try {
            JSONObject json = new JSONObject( configStr );
            if ( json.isNull( "si" ) ) {
                data.sessionId = "";
            } else {
                data.sessionId = json.optString( "si" );
            }
            // Absent or JSON-null gives 3600000; a present value goes through optInt, so
            // non-numeric text becomes 0.
            if ( json.isNull( "scto" ) ) {
                data.sessionTimeout = 3600000L;
            } else {
                data.sessionTimeout = json.optInt( "scto" );
            }
            if ( json.isNull( "att_sw" ) ) {
                data.attSwitch = 0;
            } else {
                data.attSwitch = json.optInt( "att_sw" );
            }
            // Unlike sessionId, these address fields stay null when absent rather than becoming
            // "".
            if ( !json.isNull( "plst_addr" ) ){
                data.playlistAddress = json.optString( "plst_addr" );
            }
            if ( !json.isNull( "pltk_addr" ) ){
                data.playlistTokenAddress = json.optString( "pltk_addr" );
            }
            if ( !json.isNull( "cn_plst_addr" ) ){
                data.cnPlaylistAddress = json.optString( "cn_plst_addr" );
            }
            if ( !json.isNull( "cn_pltk_addr" ) ){
                data.cnPlaylistTokenAddress = json.optString( "cn_pltk_addr" );
            }
            if ( !json.isNull( "tf" ) ) {
                ConcurrentHashMap<String, TrafficFrequency> hashMap = new ConcurrentHashMap();
                // a malformed "tf" block leaves the map empty instead of failing the whole config
                try {
                    // Read as a string and parsed again, so "tf" may hold a nested object or a
                    // JSON-encoded string.
                    String jsonStr = json.optString( "tf" );
                    JSONObject jsonObjectFrequency = new JSONObject( jsonStr );
                    Iterator<String> tfKeys = jsonObjectFrequency.keys();
                    while ( tfKeys.hasNext() ) {
                        // next() runs inside this try, so a failing entry is still consumed and
                        // skipped while the other keys are kept; for example, a non-object value
                        // makes optJSONObject return null and the next call throws.
                        try {
                            String tt = tfKeys.next();
                            TrafficFrequency trafficFrequency = new TrafficFrequency();
                            JSONObject value = jsonObjectFrequency.optJSONObject( tt );
                            trafficFrequency.plan = value.optString( "pml" );
                            trafficFrequency.url = value.optString( "uu" );
                            trafficFrequency.cnUrl = value.optString( "cn_uu" );
                            trafficFrequency.minValue = value.optInt( "dmin" );
                            trafficFrequency.maxValue = value.optInt( "dmax" );
                            // extraList stays null unless "p_s" is present and non-empty; text
                            // that is not a valid array drops the whole entry.
                            if ( value.has( "p_s" ) ) {
                                if ( !TextUtils.isEmpty( value.optString( "p_s" ) ) ) {
                                    trafficFrequency.extraList = new JSONArray( value.optString( "p_s" ) );
                                }
                            }
                            hashMap.put( tt, trafficFrequency );
                        } catch ( Exception unused ){
                        }
                    }
                } catch ( Exception unused ){
                }
                // Null when "tf" is absent, empty when the block is malformed.
                data.frequencies = hashMap;
            }
            if ( !json.isNull( "nl" ) ) {
                String nls = json.optString( "nl" );
                // No local try here: a malformed "nl" aborts parse and returns null; p1 to p8
                // become "" when missing.
                JSONObject jsonObjectNotifications = new JSONObject( nls );
                data.param1 = jsonObjectNotifications.optString( "p1" );
                data.param2 = jsonObjectNotifications.optString( "p2" );
                data.param3 = jsonObjectNotifications.optString( "p3" );
                data.param4 = jsonObjectNotifications.optString( "p4" );
                data.param5 = jsonObjectNotifications.optString( "p5" );
                data.param6 = jsonObjectNotifications.optString( "p6" );
                data.param7 = jsonObjectNotifications.optString( "p7" );
                data.param8 = jsonObjectNotifications.optString( "p8" );
                if ( !jsonObjectNotifications.isNull( "notifications" ) ) {
                    String psss = jsonObjectNotifications.optString( "notifications" );
                    JSONArray nps = new JSONArray( psss );
                    int size = nps.length();
                    // An empty array leaves notifications null rather than an empty list;
                    // optString turns numeric elements into text.
                    if ( size > 0 ) {
                        List<String> listItem = new ArrayList<String>( size );
                        for ( int i = 0 ; i < size ; i++ ) {
                            listItem.add( nps.optString(i) );
                        }
                        data.notifications = listItem;
                    }
                }
            }
            // Absent or JSON-null gives 0, matching the attSwitch default.
            if ( json.isNull( "t_sw" ) ) {
                data.tSwitch = 0;
            } else {
                data.tSwitch = json.optInt( "t_sw" );
            }
            if ( !json.isNull( "pil" ) ) {
                String str = json.optString( "pil" );
                // A malformed "pil" block aborts the whole parse; each key becomes one PushItem
                // whose value is the entry rendered as a string.
                JSONObject jsonObjectPlaylist = new JSONObject( str );
                Iterator<String> playItemKeys = jsonObjectPlaylist.keys();
                Set<PushItem> playItemList = new HashSet();
                while ( playItemKeys.hasNext() ) {
                    PushItem os = new PushItem();
                    os.key = playItemKeys.next();
                    os.value = jsonObjectPlaylist.optString( os.key );
                    playItemList.add( os );
                }
                data.pushItems = playItemList;
            }
            return data;
        } catch ( JSONException e ) {

            return null;
        }
    }
}
