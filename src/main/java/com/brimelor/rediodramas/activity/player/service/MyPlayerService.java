/*
 * Extends the snow.player PlayerService so playback runs on an ExoPlayer-backed player, with a
 * signed URI and a notification tap target. onCreate builds one ProgressiveMediaSource.Factory
 * over an OkHttp data source, and onCreateMusicPlayer reuses it for every ExoMusicPlayer it makes.
 * Before a track plays, onRetrieveMusicItemUri passes the item's stored URI to
 * ALiyunOSS.asnySignUrl and reports the returned string as the URI to play. Each new player is
 * stored on the DramaApplication instance and attached to the application's player view, so the UI
 * and the service share it. getPendingIntent rebuilds the player screen's launch intent from ids
 * saved in MMKV under the current account.
 */
package com.brimelor.rediodramas.activity.player.service;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.brimelor.rediodrama.lib.http.util.MMKVUtil;
import com.brimelor.rediodrama.lib.oss.ALiyunOSS;
import com.brimelor.rediodrama.lib.util.GsonUtil;
import com.brimelor.rediodramas.DramaApplication;
import com.brimelor.rediodramas.bean.DramaBean;
import com.brimelor.rediodramas.bean.DramaPlayerResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import snow.player.PlayerService;
import snow.player.SoundQuality;
import snow.player.audio.MusicItem;
import snow.player.audio.MusicPlayer;
import snow.player.exo.ExoMusicPlayer;
import snow.player.util.AsyncResult;

public class MyPlayerService  extends PlayerService {

    /**
     * Built once in onCreate and shared by every player made afterwards, so onCreateMusicPlayer
     * depends on onCreate having run first.
     */
    private ProgressiveMediaSource.Factory mProgressiveMediaSourceFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        // Passing false means the service takes part in audio focus rather than ignoring it.
        setIgnoreAudioFocus(false);

        // Connect timeout is 100 s, write 200 s and read 20 s; redirects are followed, including
        // between HTTP and HTTPS, and failed connections are retried.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .connectTimeout(100L, TimeUnit.SECONDS)
                .writeTimeout(200L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS);
        OkHttpDataSourceFactory okHttpDataSourceFactory = new OkHttpDataSourceFactory(builder.build(), Util.getUserAgent(this, getPackageName()));

        // Wrapping the OkHttp factory lets http(s) URIs go through OkHttp while local file, asset
        // and content URIs are handled by DefaultDataSource.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, okHttpDataSourceFactory);
        mProgressiveMediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
    }

    @Override
    protected PendingIntent getPendingIntent() {
        return getMainActivityIntent(getApplicationContext(), 500);
    }

    @Override
    protected void onRetrieveMusicItemUri(MusicItem musicItem, SoundQuality soundQuality, AsyncResult<Uri> result) {
        // The AsyncResult is completed only inside this callback, when a signed string arrives,
        // and is parsed into the URI handed back to the player.
        ALiyunOSS.asnySignUrl(DramaApplication.getInstance(),musicItem.getUri(), new ALiyunOSS.SignStringLisenter() {
            @Override
            public void getSignString(String signString) {
                result.onSuccess(Uri.parse(signString));
            }
        });
    }

    @Override
    protected MusicPlayer onCreateMusicPlayer(Context context, MusicItem musicItem, Uri uri) {
        // Each call replaces the application-wide musicPlayer with a new instance.
        DramaApplication.getInstance().musicPlayer = new ExoMusicPlayer(context, mProgressiveMediaSourceFactory, uri);
        DramaApplication.getInstance().getPlayerView().setPlayer( DramaApplication.getInstance().musicPlayer.getmSimpleExoPlayer(context));
        return   DramaApplication.getInstance().musicPlayer;
    }


    /**
     * Returns null when no player result was saved for the stored ids, so the service then has no
     * tap target.
     */
    private PendingIntent getMainActivityIntent(Context context,int requestcode) {
        // Keys are the account name followed by a fixed suffix, e.g. account "a1" reads
        // "a1radioPartDramaId"; each id falls back to -1 when unset.
        int radioPartDramaId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount()+ "radioPartDramaId",-1);
        int radioPartId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount()+ "radioPartId",-1);
        int radioId = MMKVUtil.getInt(DramaApplication.getInstance().getUserInfo().getAccount()+ "radioId",-1);
        // The three ids are appended as decimal text, e.g. part 3, part drama 12, radio 7 give
        // "play_choose_item_23127".
        String dramaPlayer = MMKVUtil.getString("play_choose_item_2"+radioPartId+radioPartDramaId+radioId);
        DramaBean dramaBean = new DramaBean();
        if( !TextUtils.isEmpty(dramaPlayer) ){
            DramaPlayerResult dramaPlayerResult = GsonUtil.jsonToObj(dramaPlayer,DramaPlayerResult.class);
            dramaBean.setDramaImg(dramaPlayerResult.result.radioImg);
            dramaBean.setId(radioPartDramaId);
            dramaBean.setDramaName(dramaPlayerResult.result.radioDramaName);
            dramaBean.setCategory(dramaPlayerResult.result.category);
            dramaBean.setRadioId(radioId);
            // The saved part id is passed to setRadioPartId.
            dramaBean.setRadioPartId(radioPartId);


            List<DramaPlayerResult.PartInfoBean> mParts =  dramaPlayerResult.result.partList;
            List<DramaPlayerResult.PartDramaInfoBean> mPartMyDramas =  dramaPlayerResult.result.partDramas;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // A time-based action makes each intent differ under Intent.filterEquals, so
            // PendingIntent.getActivity creates a new one instead of returning an earlier one with
            // stale extras under the same request code.
            intent.setAction(Long.toString(System.currentTimeMillis()));
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Both positions are -1 when the saved id is not found in the saved lists.
            intent.putExtra("partPosion",getSelectPartPosition(mParts,radioPartId));
            intent.putExtra("dramaPosion",getSelectPartDramaPosition(mPartMyDramas,radioPartDramaId));
            intent.putExtra("dramaBean",dramaBean);
            intent.setComponent(new ComponentName(context,  "com.brimelor.rediodramas.activity.player.activity.DramaPlayerActivity"));
            // From Android 12 a mutability flag is required, so FLAG_IMMUTABLE is used there;
            // older versions use FLAG_ONE_SHOT, which lets the intent fire only once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return PendingIntent.getActivity(DramaApplication.getInstance(), requestcode, intent, PendingIntent.FLAG_IMMUTABLE);
            }else{
                return PendingIntent.getActivity(DramaApplication.getInstance(), requestcode, intent, PendingIntent.FLAG_ONE_SHOT);
            }
        } else{
            return null;
        }
    }
    /**
     * Linear search for the first index whose id equals radioPartId, e.g. ids [5, 8, 8] and 8 give
     * 1; a null list or no match gives -1.
     */
    private int getSelectPartPosition(List<DramaPlayerResult.PartInfoBean> mParts,int radioPartId){
        if( mParts == null){
            return -1;
        }
        for(int i = 0;i < mParts.size();i++){
            if( radioPartId == mParts.get(i).id.intValue()){
                return i;
            }
        }
        return -1;
    }
    /**
     * Same first-match search over the part dramas, returning -1 for a null list or no match.
     */
    private int getSelectPartDramaPosition(List<DramaPlayerResult.PartDramaInfoBean> mPartMyDramas,int radioPartDramaId){
        if( mPartMyDramas == null){
            return -1;
        }
        for(int i = 0;i < mPartMyDramas.size();i++){
            if( radioPartDramaId == mPartMyDramas.get(i).id.intValue()){
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
