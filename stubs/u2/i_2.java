// Stand-in for Firebase Remote Config (not served; its server cannot be had): the fetch step (fetchIfCacheExpired):
// within the minimum fetch interval it answers the last fetched values, else it reads the file that remoteconfig.file names.
package u2;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.a_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;

public final class i_2 implements Task.Continuation {
    private final a_2 handler;
    private final long minimumFetchInterval;

    public i_2(a_2 handler, long minimumFetchInterval) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    @Override
    public Task then(Task cached) throws Exception {
        j7.c_2 last = handler.e.container;
        if (last != null && last.b.getTime() + minimumFetchInterval * 1000L > System.currentTimeMillis()) {
            return Task.forResult(last);
        }
        String file = System.getProperty("remoteconfig.file");
        if (file == null) {
            return Task.forError(new IOException("No network: the remote config server cannot be reached"));
        }
        JSONObject values = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        return Task.forResult(handler.e.c(new j7.c_2(values, new Date(), new JSONArray(), new JSONObject())).result);
    }
}
