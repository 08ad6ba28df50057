package com.nortafen.m2m.internal.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.nortafen.m2m.internal.log.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class M2mURI
{
   /**
    * Never null and read-only. Segments are not URL-decoded, and empty trailing segments are
    * removed during parsing.
    */
   private final List<String> path;
   private final String query_string;
   /**
    * Keys and values are already decoded. The raw query_string is kept apart so that toString can
    * write it back unchanged.
    */
   private final Map<String, String> query_params;
   private final String fragment_string;
   public static final String SCHEME = "m2m";
   public static final String URI_PREFIX = "m2m://";
   private final Type type;

   public enum Type {
      OPEN_APP (""),
      INTERSTITIAL("interstitial"),
      BEACONS("beacons");

      private static final Map<String, M2mURI.Type> id_to_type_enum;

      static {
         Map<String, M2mURI.Type> id_to_type_temp = new HashMap<>();
         for (M2mURI.Type type : M2mURI.Type.values()) {
            id_to_type_temp.put(type.type_id, type);
         }
         id_to_type_enum = Collections.unmodifiableMap(id_to_type_temp);
      }

      private Type(String type_id) {
         this.type_id = type_id;
      }


      public static M2mURI.Type get(String type_id) {
         // The lookup is case-insensitive, so "Interstitial" finds INTERSTITIAL. An unknown id
         // returns null.
         return id_to_type_enum.get(type_id.toLowerCase());
      }

      public final String type_id;
   }

   public static String decode(final String string) {
      try {
         // URLDecoder turns '+' into a space and %XX sequences into UTF-8 characters. UTF-8 always
         // exists on the Java platform, so the catch does not run in practice.
         return URLDecoder.decode(string, "utf-8");
      } catch(UnsupportedEncodingException e) {
         throw new IllegalArgumentException(e);
      }
   }

   private M2mURI(Type type, List<String> path, String query_string, String fragment_string)
   {
      this.type = type;
      this.path = path == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(path);
      this.query_string = query_string;
      // A null or empty query gives an empty map, so hasQueryParms is false and every
      // getQueryValue returns null.
      this.query_params = TextUtils.isEmpty(query_string)
              ? Collections.EMPTY_MAP
              : Collections.unmodifiableMap(parseQueryParams(query_string));
      this.fragment_string = fragment_string;
   }

    /**
    * Parses a M2M URI string, which must start with the 'm2m://' prefix
    * @param uri_string the string to be parsed
    * @return a new M2mURI
    */
   public static M2mURI parse(String uri_string) throws IllegalArgumentException
   {
      Log.v("M2MURI", "parse m2m uri " + uri_string);

      String fragment_string = null;
      String query_string = null;
      String path;
      String type;
      List<String> path_list = null;
      if (uri_string == null || !uri_string.startsWith(URI_PREFIX)){
         throw new IllegalArgumentException();
      }
      // (uri_string is never null here)
      path = uri_string.substring(URI_PREFIX.length());
      // The fragment is cut off first, so a '?' after '#' stays in the fragment and is not taken
      // as a query.
      int hash = path.indexOf('#');

      if (hash >= 0) {
         fragment_string = path.substring(hash + 1);
         path=path.substring(0,hash);
      }

      int question_mark = path.indexOf('?');
      if (question_mark >= 0) {
         query_string = path.substring(question_mark + 1);
         path=path.substring(0,question_mark);
      }

      int start = 0;
      int slash = path.indexOf('/');
      if (slash == -1)
      {
         type = path;
      }
      else
      {
         // Example: for "interstitial/click/" the type is "interstitial" and the segments are
         // "click" and "". The empty last segment is trimmed below.
         path_list = new LinkedList<String>();
         type = path.substring(0, slash);
         for (start = slash + 1, slash = path.indexOf('/', start);
              slash != -1;
              start = slash + 1, slash = path.indexOf('/', start))
         {
            path_list.add(path.substring(start, slash));
         }
         path_list.add(path.substring(start));
      }

      // An unknown type ends the parse with an exception, and no M2mURI is built.
      Type resolved_type = Type.get(type);
      if (resolved_type == null)
         throw new IllegalArgumentException("Unknown M2M URI type \"" + type + "\"");

      if (path_list != null)
      {
         // Only trailing empty segments are removed. Empty segments in the middle, as in "a//b",
         // stay.
         while (!path_list.isEmpty() && path_list.get(path_list.size() - 1).length() == 0)
            path_list.remove(path_list.size() - 1);
      }

      return new M2mURI(resolved_type, path_list, query_string, fragment_string);
   }

    /**
     * Tells whether or not this URI includes any query parameters
     * @return {@code true} if this URI's query parameter map has at least 1 entry, else {@code false}
     */
    public boolean hasQueryParms() {
        return !query_params.isEmpty();
    }

   private static void parseKeyValue(final String key_value, Map<String, String> map)
   {
      int equals = key_value.indexOf('=');
      String key, value;
      // A key without '=' maps to itself, so "a&b=c" gives a→a and b→c.
      if (equals == -1) {
         key = decode(key_value);
         value = key;
      } else {
          key = decode(key_value.substring(0, equals));
          value = decode(key_value.substring(equals + 1));
      }
      map.put(key, value);
   }

   private static Map<String, String> parseQueryParams(String query_string)
   {
      Map<String, String> map = new HashMap<String, String>();
      int amp, start = 0;
      // A later duplicate key replaces an earlier one. An empty piece from "&&" is stored under
      // the key "". A trailing '&' adds nothing, because the check below is false when start
      // equals the length.
      for (amp = query_string.indexOf('&');
           amp != -1;
           start = amp+1, amp = query_string.indexOf('&', start))
         parseKeyValue(query_string.substring(start, amp), map);
      if (start < query_string.length())
         parseKeyValue(query_string.substring(start), map);
      return map;
   }

   public String getQueryValue(final String key) {
      return query_params.get(key);
   }

   public Type getType()
   {
      return type;
   }

   public List<String> getPath()
   {
      return path;
   }

   public static boolean willIntentResolve(Context context, Intent intent)
   {
      PackageManager packageManager = context.getPackageManager();
      // Flags 0 count every matching activity, not only default-category ones. A null list counts
      // as no match.
      List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
      return activities != null && activities.size() > 0;
   }

   // Recurses without end.
   public void stackoverflow()
   {
      stackoverflow();
   }

   @Override
   public String toString()
   {
      // Empty trailing segments that parsing dropped are not written back, so the result can
      // differ from the string that was parsed.
      StringBuilder sb = new StringBuilder(URI_PREFIX);

      sb.append(type.type_id);
      for (String path_part : path)
         sb.append('/').append(path_part);
      if (query_string != null)
         sb.append('?').append(query_string);
      if (fragment_string != null)
         sb.append('#').append(fragment_string);

      return sb.toString();
   }

   public Uri toAndroidUri()
	{
		return Uri.parse(toString());
	}
}
