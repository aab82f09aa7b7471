/*
 * Keeps a cached list of popular product searches in DataSession under
 * prop:temp:product:search:popular, fetched from the dataproduk/get_popular_search endpoint.
 * loadPopularSearch decides whether a fetch is needed. fetchPopularSearch sends an unencrypted
 * request with no progress indicator, then rewrites the result list and stores it as JSON.
 */
package com.bm.sc.bebasbayar.helper;

import android.app.Activity;

import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.HashMap;

public class BelanjaSearchHelper {
    public static final String POPULAR_SEARCH_NAME = "search";
    public static final String POPULAR_SEARCH_COUNT = "count";

    /**
     * isForced clears the cache first and always fetches; otherwise a fetch happens only when the
     * stored string is empty, so a filled cache is reused as it is.
     */
    public static void loadPopularSearch(final Activity activity, boolean isForced){
        DataSession dataSession = new DataSession(activity);
        if(isForced) {
            dataSession.remove("prop:temp:product:search:popular");
            fetchPopularSearch(activity, dataSession);
        }else{
            String popularSearch = dataSession.retrieve("prop:temp:product:search:popular");
            if(popularSearch.isEmpty())
                fetchPopularSearch(activity, dataSession);
        }
    }

    public static void fetchPopularSearch(final Activity activity, final DataSession dataSession){
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MSI_SSN,"dataproduk/get_popular_search");
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                try{
                    // Any exception here, such as a missing result item or a result of another
                    // type, is swallowed and leaves the cache as it was. After a forced load that
                    // means empty, so the next normal load fetches again.
                    APIMessageWrapper message = new APIMessageWrapper(baseMessage);
                    @SuppressWarnings("unchecked")
                    ArrayList<HashMap<String, Object>> collection = (ArrayList<HashMap<String, Object>>)message.getItem("result");
                    // Each entry gains search and count keys copied from keysearch and jumlahcari;
                    // the original keys stay, so readers can use either.
                    for(HashMap<String, Object> data : collection){
                        data.put(POPULAR_SEARCH_NAME, data.get("keysearch"));
                        data.put(POPULAR_SEARCH_COUNT, data.get("jumlahcari"));
                    }
                    dataSession.store("prop:temp:product:search:popular", Mapper.collectionToJSON(collection).toString());
                }catch (Exception e){}
            }

            @Override
            public void backgroundProcess(long totalBytesUploaded, long totalSize, boolean isUpload) {

            }
        });
        MessageSender sender = new MessageSender(activity, composer);
        // No request message is set, so the endpoint gets only what the composer itself carries.
        sender.execute();
    }
}
