// The web player kinds' script (VideoCompatDelegateImplWeb): the app calls these functions with
// javascript: URLs and hears the video through the bridge window.android. Times are in seconds.
var video = document.getElementById('video');
var debug = false;
// A play() that the WebView refuses without a user gesture waits for the next tap on the page.
var refused = false;

function log(message) {
    if (debug) console.log('video: ' + message);
}

function setDebug(on) {
    debug = on;
}

function start(url, position) {
    log('start ' + url + ' at ' + position);
    video.addEventListener('loadedmetadata', function () {
        if (position > 0) video.currentTime = position;
    }, { once: true });
    video.src = url;
    play();
}

function play() {
    var promise = video.play();
    if (promise) promise.catch(function (e) {
        log('play refused: ' + e);
        refused = true;
    });
}

function pause() {
    video.pause();
}

function seekToPosition(position) {
    video.currentTime = position;
}

function seconds(time) {
    return isFinite(time) ? Math.floor(time) : 0;
}

document.addEventListener('click', function () {
    if (refused) {
        refused = false;
        play();
    }
});
video.addEventListener('loadstart', function () { android.onBuff('loadstart'); });
video.addEventListener('waiting', function () { android.onBuff('waiting'); });
video.addEventListener('canplay', function () { android.onBuff('end'); });
video.addEventListener('playing', function () { android.onPlay(seconds(video.duration)); });
video.addEventListener('timeupdate', function () {
    if (!video.paused) android.onPlaying(seconds(video.currentTime), seconds(video.duration));
});
video.addEventListener('pause', function () { android.onPause(); });
video.addEventListener('ended', function () { android.onEnded(); });
video.addEventListener('error', function () {
    android.onError(video.error ? video.error.code + ' ' + video.error.message : 'error');
});

android.onCreate();
