/*
 * Loads the bundled city XML off the main thread and fills the activity's cities list, sorted by
 * its comparator. onPreExecute opens the raw resource in a pull parser and calls the activity's
 * onDismiss. doInBackground walks the parser events to build province, city and county beans, then
 * flattens every province's cities into the activity's list. onPostExecute then calls onCancel and
 * showCities. The parser and the current-bean fields carry state between these steps, so
 * onPreExecute must run before parsing starts.
 */
package com.valvavia.coffenet.user.activity;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Xml;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.PinyinHelper;
import com.valvavia.coffenet.user.bean.CityBean;
import com.valvavia.coffenet.user.bean.CountyBean;
import com.valvavia.coffenet.user.bean.ProvinceBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class CityXmlParseTask extends AsyncTask {
    final ChooseCityActivity chooseCityActivity;
    /**
     * Provinces collected while parsing; they are only read afterwards to flatten their cities
     * into the activity's list.
     */
    private List<ProvinceBean> provinces = new ArrayList<ProvinceBean>();
    private XmlPullParser xmlParser;
    /**
     * Beans under construction: each start tag replaces the matching field and end tags attach it
     * to its parent, so results depend on the XML nesting province, then city, then county.
     */
    private ProvinceBean currentProvince;
    private CityBean currentCity;
    private CountyBean currentCounty;

    public CityXmlParseTask(ChooseCityActivity activity) {
        chooseCityActivity = activity;
    }

    protected Void parseCityXml(Void[] params) {

        // Starting from END_DOCUMENT means that if reading the first event type fails, the loop is
        // skipped and no cities are added.
        int eventCode = XmlPullParser.END_DOCUMENT;

        try {
            eventCode = xmlParser.getEventType();
        } catch (XmlPullParserException ex) {
            ex.printStackTrace();
        }

        // 不到文档结束
        while (eventCode != XmlPullParser.END_DOCUMENT) {

            switch (eventCode) {
                case XmlPullParser.START_TAG:
                    String startTagName = xmlParser.getName();

                    if ("province".equals(startTagName)) {
                        currentProvince = new ProvinceBean();
                        currentProvince.setId(xmlParser.getAttributeValue(null, "id"));
                        currentProvince.setName(xmlParser.getAttributeValue(null, "name"));
                    } else if ("city".equals(startTagName)) {
                        currentCity = new CityBean();
                        currentCity.setId(xmlParser.getAttributeValue(null, "id"));
                        currentCity.setName(xmlParser.getAttributeValue(null, "name"));
                        String name = currentCity.getName();
                        if (!TextUtils.isEmpty(name) && name.length() > 0) {
                            CharSequence tmp = name.substring(0, 1);
                            // The first character of the name is converted to pinyin, and the
                            // first letter of that pinyin is taken.
                            char letter = PinyinHelper.getInstance().getPinyin((String) tmp).charAt(0);
                            // Subtracting 32 turns a lowercase ASCII letter into uppercase, e.g.
                            // 'b' (98) becomes 'B' (66), which is stored as the city's first
                            // letter.
                            char upperLetter = (char) (letter - 32);
                            currentCity.setFirstLetter(upperLetter);
                        }
                    } else if ("county".equals(startTagName)) {
                        currentCounty = new CountyBean();
                        currentCounty.setId(xmlParser.getAttributeValue(null, "id"));
                        currentCounty.setName(xmlParser.getAttributeValue(null, "name"));
                        currentCounty.setWeatherCode(xmlParser.getAttributeValue(null, "weatherCode"));
                        // A county that appears outside any city is built but attached to nothing.
                        if (currentCity != null) {
                            currentCity.getCountyList().add(currentCounty);
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    String endTagName = xmlParser.getName();
                    // A city joins its province on its closing tag, after its counties have been
                    // added.
                    if ("city".equals(endTagName) && currentProvince != null) {
                        currentProvince.getCityList().add(currentCity);
                    } else if ("province".equals(endTagName) && currentProvince != null) {
                        provinces.add(currentProvince);
                    }
                    break;
            }

            try {
                eventCode = xmlParser.next();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The activity's list is appended to, not cleared, and then sorted in place with the
        // activity's comparator.
        if (provinces != null) {
            for (ProvinceBean provinceBean : provinces) {
                List<CityBean> cities = provinceBean.getCityList();
                for (CityBean cityBean : cities) {
                    chooseCityActivity.cities.add(cityBean);
                }
            }
            Collections.sort(chooseCityActivity.cities, chooseCityActivity.comparator);
        }
        return null;
    }

    protected void onParseFinished(Void v) {
        // Calls the base onPostExecute directly, because this method is the body of the override
        // below.
        super.onPostExecute(v);
        chooseCityActivity.onCancel();
        chooseCityActivity.showCities(chooseCityActivity.cities);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        xmlParser = Xml.newPullParser();
        // The parser reads the raw cities resource as UTF-8; a setInput failure is only printed.
        InputStream inputStream = chooseCityActivity.getResources().openRawResource(R.raw.cities);
        try {
            xmlParser.setInput(inputStream, "UTF-8");
        } catch (XmlPullParserException ex) {
            ex.printStackTrace();
        }
        chooseCityActivity.onDismiss();
    }

    /**
     * The raw AsyncTask signature routes the work to parseCityXml; the params are ignored.
     */
    protected Object doInBackground(Object... params) {
        return parseCityXml(null);
    }

    protected void onPostExecute(Object obj) {
        onParseFinished((Void) obj);
    }
}
