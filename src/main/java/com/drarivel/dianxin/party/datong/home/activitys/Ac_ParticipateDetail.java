/*
 * Shows the details of one past activity record passed in through the launching intent: address,
 * name and feel text, plus the photo, video and audio sections, each shown only when its list is
 * non-empty. Photo taps open a viewer at the tapped index. Video and audio taps first request
 * external storage write permission through Acp. Audio follows a cache-then-play path: audioinit
 * looks for the file under wisdomtown/audio on external storage, loadFile downloads it there when
 * absent, and play hands the local path to a RecoderPlayer. Playback is paused in onPause and
 * released in onDestroy.
 */
package com.drarivel.dianxin.party.datong.home.activitys;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.drarivel.dianxin.party.datong.BaseActivity;
import com.drarivel.dianxin.party.datong.R;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_Photos;
import com.drarivel.dianxin.party.datong.circle.activitys.Ac_VideoPlay;
import com.drarivel.dianxin.party.datong.commom.utils.MyStringUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.OkHttpUtils;
import com.drarivel.dianxin.party.datong.commom.utils.okhttp.callback.FileCallBack;
import com.drarivel.dianxin.party.datong.commom.weiget.CustomToast;
import com.drarivel.dianxin.party.datong.commom.weiget.NoScrollGridView;
import com.drarivel.dianxin.party.datong.commom.weiget.NoScrollListView;
import com.drarivel.dianxin.party.datong.commom.weiget.RecoderPlayer;
import com.drarivel.dianxin.party.datong.home.adapters.DetailVoiceAdapter;
import com.drarivel.dianxin.party.datong.home.adapters.PartyImageAdapter;
import com.drarivel.dianxin.party.datong.home.adapters.PartyVideoAdapter;
import com.drarivel.dianxin.party.datong.home.models.MyHistoricalEventsModel;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class Ac_ParticipateDetail extends BaseActivity {

    /**
     * Read from the "detail" extra in initView; every section and click handler reads from it
     * afterwards.
     */
    private MyHistoricalEventsModel myHistoricalEventsModel;
    private PartyImageAdapter imageSelectAdapter;
    private PartyVideoAdapter partyVideoAdapter;
    private DetailVoiceAdapter detailVoiceAdapter;

    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.lv_voice)
    NoScrollListView lv_voice;
    @BindView(R.id.tv_activity)
    TextView tv_activity;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.gv_photos)
    NoScrollGridView gv_photos;
    @BindView(R.id.gv_video)
    NoScrollGridView gv_video;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    /**
     * Replaced with a new RecoderPlayer on each play call.
     */
    private RecoderPlayer mPlayer;

    @Override
    protected int getContentViewId() {
        return R.layout.ac_participate_detail;
    }

    @Override
    protected void initView() {
        initTitle("活动资料");
        // The caller must put a MyHistoricalEventsModel under "detail"; if it is missing, this
        // cast yields null and the setText calls below throw a NullPointerException.
        myHistoricalEventsModel= (MyHistoricalEventsModel) getIntent().getSerializableExtra("detail");

        tv_location.setText(myHistoricalEventsModel.getAddress());
        tv_activity.setText(myHistoricalEventsModel.getName());
        tv_content.setText(myHistoricalEventsModel.getFeel());
        // The section stays in whatever visibility the layout gives it unless the list is non-null
        // and has at least one entry; the same check guards the video and audio sections.
        if(myHistoricalEventsModel.getPhotoList()!=null&& myHistoricalEventsModel.getPhotoList().size()>0) {
            ll_photo.setVisibility(View.VISIBLE);
            imageSelectAdapter = new PartyImageAdapter(mContext, myHistoricalEventsModel.getPhotoList());
            gv_photos.setAdapter(imageSelectAdapter);
            gv_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(mContext, Ac_Photos.class);
                    // The whole photo list is sent with the tapped index, so the viewer opens on
                    // that photo. For example, a tap on the third cell sends index 2.
                    intent.putExtra("urlList", myHistoricalEventsModel.getPhotoList());
                    intent.putExtra("index", i);
                    startActivity(intent);
                }
            });
        }
        if(myHistoricalEventsModel.getVideoList()!=null &&myHistoricalEventsModel.getVideoList().size() > 0) {
            ll_video.setVisibility(View.VISIBLE);
            partyVideoAdapter = new PartyVideoAdapter(mContext, myHistoricalEventsModel.getVideoList());
            gv_video.setAdapter(partyVideoAdapter);
            gv_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                    // The player opens only from onGranted, so nothing starts until the permission
                    // is granted. The position is final because the anonymous listener captures
                    // it.
                    Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    Intent intent = new Intent(mContext, Ac_VideoPlay.class);
                                    // The stored video and cover image values go through
                                    // MyStringUtils.isHttpUrl, and its result becomes each extra.
                                    intent.putExtra("video", MyStringUtils.isHttpUrl(myHistoricalEventsModel.getVideoList().get(position).getVideo()));
                                    intent.putExtra("image", MyStringUtils.isHttpUrl(myHistoricalEventsModel.getVideoList().get(position).getVideoImg()));
                                    mContext.startActivity(intent);
                                }

                                @Override
                                public void onDenied(List<String> permissions) {

                                }
                            });
                }
            });
        }
        if(myHistoricalEventsModel.getAudioList()!=null &&myHistoricalEventsModel.getAudioList().size() > 0) {
            ll_voice.setVisibility(View.VISIBLE);
            detailVoiceAdapter = new DetailVoiceAdapter(mContext, myHistoricalEventsModel.getAudioList());
            lv_voice.setAdapter(detailVoiceAdapter);
            lv_voice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                    Acp.getInstance(mContext).request(new AcpOptions.Builder().setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    // The adapter's move is called with the tapped row before the
                                    // audio is fetched or played.
                                    detailVoiceAdapter.move(position);
                                    audioinit(myHistoricalEventsModel.getAudioList().get(position).getAudio());
                                }

                                @Override
                                public void onDenied(List<String> permissions) {

                                }
                            });

                }
            });
        }
    }


    // Plays the cached audio file if present, otherwise downloads it first.
    public void audioinit(String path){
        // The name is everything after the last slash. For example, a path "x/y/clip.amr" gives
        // "clip.amr". With no slash, lastIndexOf returns -1, +1 gives 0, and the whole path is
        // kept. Two remote paths that end in the same name map to the same cached file.
        String  filepath= Environment.getExternalStorageDirectory()+ File.separator +"wisdomtown/audio/"+path.substring(path.lastIndexOf("/") + 1, path.length());
        File file=new File(filepath);
        if(!file.exists()){
            // The directory is created only when the file is missing, so an existing download is
            // played without any directory checks.
            File audioDir=new File(Environment.getExternalStorageDirectory()+ File.separator+"wisdomtown/audio/");
            if(!audioDir.exists()){
                if(audioDir.mkdirs()){
                    loadFile(path);
                }
            }else {
                loadFile(path);
            }
        }else {
            play(filepath);
        }
    }
    public void loadFile(String path){
        OkHttpUtils.get()
                .url(MyStringUtils.isHttpUrl(path))
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory()+ File.separator +"wisdomtown/audio/", path.substring(path.lastIndexOf("/") + 1, path.length())) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast is shown, and nothing is played.
                        CustomToast.makeText(mContext,"下载失败").show();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // Plays the file as saved by the callback, using its absolute path, so the
                        // download and cache paths reach play in the same form.
                        play(response.getAbsolutePath());
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Only delegates to the parent, so no progress is shown here.
                        super.inProgress(progress, total, id);
                    }
                });
    }
    public void play(String file){

        // The completion listener is empty, so nothing happens when a clip ends.
        mPlayer = new RecoderPlayer(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

            }
        });
        mPlayer.playSound(file);
    }

    @Override
    public void onPause()
    {
        // pause and release are called statically on RecoderPlayer, not on mPlayer, so they run
        // even when nothing has played yet. Both run before the super calls.
        RecoderPlayer.pause();
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        RecoderPlayer.release();
        super.onDestroy();
    }
}
