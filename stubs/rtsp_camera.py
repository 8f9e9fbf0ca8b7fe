#!/usr/bin/env python3
"""Stand-in camera: a small RTSP/1.0 server on this machine's loopback, for the tests and the example.

A camera is a device, so this is not one: it serves a made-up H.264 video track and an audio track
over interleaved TCP only, with RTP payloads "<track>-<sequence number>" that a test can recognise.
Path /stream plays until PAUSE or TEARDOWN; /drop closes the connection soon after PLAY.

    python3 stubs/rtsp_camera.py --port 0 [--user U --password P --auth basic|digest]

Its first line on standard output names the port it listens on."""
import argparse, base64, hashlib, re, secrets, socketserver, struct, threading, time

TRACKS = {"track1": "video", "track2": "audio"}
REALM = "surge-camera"


def md5(text):
    return hashlib.md5(text.encode()).hexdigest()


class Camera(socketserver.StreamRequestHandler):
    def handle(self):
        self.lock = threading.Lock()
        self.session, self.channels, self.playing = None, {}, None
        self.nonce = secrets.token_hex(8)
        while True:
            line = self.rfile.readline()
            if not line:
                break
            if not line.strip():
                continue
            method, url, _ = line.decode().split(" ", 2)
            headers = {}
            for header in iter(self.rfile.readline, b"\r\n"):
                name, _, value = header.decode().partition(":")
                headers[name.strip().lower()] = value.strip()
            self.rfile.read(int(headers.get("content-length", 0)))
            code, extra, body = self.answer(method, url, headers)
            self.send(f"RTSP/1.0 {code} {'OK' if code == 200 else 'Error'}\r\nCSeq: {headers.get('cseq', 0)}\r\n"
                      f"{extra}Content-Length: {len(body)}\r\n\r\n{body}".encode())
        self.stop()

    def authorized(self, method, headers):
        given = headers.get("authorization", "")
        if self.server.auth == "basic":
            return given == "Basic " + base64.b64encode(f"{self.server.user}:{self.server.password}".encode()).decode()
        fields = dict(re.findall(r'(\w+)="([^"]*)"', given))
        ha1 = md5(f"{self.server.user}:{REALM}:{self.server.password}")
        expected = md5(f"{ha1}:{self.nonce}:{md5(method + ':' + fields.get('uri', ''))}")
        return given.startswith("Digest ") and fields.get("nonce") == self.nonce and fields.get("response") == expected

    def answer(self, method, url, headers):
        if self.server.auth and not self.authorized(method, headers):
            challenge = f'Basic realm="{REALM}"' if self.server.auth == "basic" \
                else f'Digest realm="{REALM}", nonce="{self.nonce}"'
            return 401, f"WWW-Authenticate: {challenge}\r\n", ""
        if method == "OPTIONS":
            return 200, "Public: OPTIONS, DESCRIBE, SETUP, PLAY, PAUSE, TEARDOWN, GET_PARAMETER\r\n", ""
        match = re.match(r"rtsp://[^/]+/(stream|drop)(/|$)", url)
        if not match:
            return 404, "", ""
        if method == "DESCRIBE":
            base = f"rtsp://127.0.0.1:{self.server.server_address[1]}/{match.group(1)}/"
            sdp = ("v=0\r\no=- 1 1 IN IP4 127.0.0.1\r\ns=Stand-in camera\r\nt=0 0\r\na=control:*\r\n"
                   "m=video 0 RTP/AVP 96\r\na=rtpmap:96 H264/90000\r\n"
                   "a=fmtp:96 packetization-mode=1;profile-level-id=42e01f;sprop-parameter-sets=Z0LgH9oFB+g=,aM4wpIA=\r\n"
                   "a=control:track1\r\n"
                   f"m=audio 0 RTP/AVP 97\r\na=rtpmap:97 L16/8000\r\na=control:{base}track2\r\n")
            return 200, f"Content-Type: application/sdp\r\nContent-Base: {base}\r\n", sdp
        if method == "SETUP":
            transport = headers.get("transport", "")
            interleaved = re.search(r"interleaved=(\d+)-(\d+)", transport)
            if not transport.startswith("RTP/AVP/TCP") or not interleaved:
                return 461, "", ""
            if self.session is None:
                self.session = secrets.token_hex(6)
            elif headers.get("session", "").split(";")[0] != self.session:
                return 454, "", ""
            track = url.rstrip("/").rsplit("/", 1)[1]
            if track not in TRACKS:
                return 404, "", ""
            self.channels[track] = int(interleaved.group(1))
            return 200, f"Transport: {transport}\r\nSession: {self.session};timeout=60\r\n", ""
        if self.session is None or headers.get("session", "").split(";")[0] != self.session:
            return 454, "", ""
        if method == "PLAY":
            self.stop()
            self.playing = threading.Event()
            threading.Thread(target=self.stream, args=(self.playing, match.group(1) == "drop"), daemon=True).start()
        elif method in ("PAUSE", "TEARDOWN"):
            self.stop()
            if method == "TEARDOWN":
                self.session, self.channels = None, {}
        elif method != "GET_PARAMETER":
            return 405, "", ""
        return 200, f"Session: {self.session};timeout=60\r\n", ""

    def stream(self, stopped, drop):
        sequence, started = 0, time.monotonic()
        while not stopped.wait(0.02):
            if drop and time.monotonic() - started > 0.3:
                self.connection.shutdown(2)
                return
            sequence += 1
            for track, channel in list(self.channels.items()):
                payload = f"{TRACKS[track]}-{sequence}".encode()
                if track == "track1":  # a plain 12-byte header
                    packet = struct.pack("!BBHII", 0x80, 96, sequence, sequence * 3000, 1) + payload
                else:  # padding, one CSRC and a one-word header extension
                    packet = (struct.pack("!BBHIII", 0xB1, 97, sequence, sequence * 160, 2, 7)
                              + struct.pack("!HHI", 0xBEDE, 1, 0) + payload + b"\0\0\0\4")
                rtcp = struct.pack("!BBHI", 0x80, 200, 1, 1)
                self.send(struct.pack("!BBH", 0x24, channel, len(packet)) + packet
                          + struct.pack("!BBH", 0x24, channel + 1, len(rtcp)) + rtcp)

    def send(self, data):
        with self.lock:
            try:
                self.wfile.write(data)
            except OSError:
                pass

    def stop(self):
        if self.playing:
            self.playing.set()


class Server(socketserver.ThreadingTCPServer):
    daemon_threads = allow_reuse_address = True


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8554)
    parser.add_argument("--user")
    parser.add_argument("--password")
    parser.add_argument("--auth", choices=("basic", "digest"))
    args = parser.parse_args()
    server = Server(("127.0.0.1", args.port), Camera)
    server.user, server.password, server.auth = args.user, args.password, args.auth
    print(f"listening on port {server.server_address[1]}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
