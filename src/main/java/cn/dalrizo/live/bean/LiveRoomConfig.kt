package cn.dalrizo.live.bean

/**
 * The settings an anchor chooses before starting a live: how it is pushed ([equipment] 1 OBS, 2 the
 * phone's camera), whether the microphone starts muted, whether viewers are all silenced, whether
 * viewers may link mic, and whether the live is kept for playback.
 */
class LiveRoomConfig {
    var equipment: Int = 2
    var isMute: Boolean = false
    var isSpeak: Boolean = false
    var linkMic: Boolean = false
    var isPlayback: Boolean = false
}
