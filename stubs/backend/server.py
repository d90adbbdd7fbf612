#!/usr/bin/env python3
"""Stand-in for the downloader backend at https://downloader.example/api/insta-download.

The real backend is not served to this project, so this small HTTPS server answers in its place
(stubs/backend/start.sh starts it). It is given a media folder holding one folder per post id, with
that post's files (.jpg/.jpeg/.png/.webp photos, .mp4 videos) and its caption in caption.txt.

POST /api/insta-download (form fields url = post id, linkurl = the post's link) answers
{"data": {message, thumbnail, videourl, caption, video_name, video_share_text, media_type,
username, status, batchpost}} for the post's first file, with one batchpost entry per file when
the post has several; an unknown post answers 404 with {"data": {"status": "error", ...}}.
GET /media/<post>/<file> serves a file whose URL it gave; GET /requests tells how many posts were
asked for since it started.
"""
import argparse
import json
import mimetypes
import os
import ssl
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlsplit

PHOTOS = {".jpg", ".jpeg", ".png", ".webp"}
VIDEOS = {".mp4"}
USERNAME = "downloader_stand_in"


class Handler(BaseHTTPRequestHandler):
    media = "."
    asked = 0
    lock = threading.Lock()

    def send(self, code, body, content_type="application/json"):
        data = body if isinstance(body, bytes) else json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def post_dir(self, post):
        """The post's folder, or None for an unknown post or a name that is not a plain folder name."""
        if not post or post in (".", "..") or "/" in post or "\\" in post:
            return None
        path = os.path.join(self.media, post)
        return path if os.path.isdir(path) else None

    def do_POST(self):
        if urlsplit(self.path).path != "/api/insta-download":
            return self.send(404, {"data": {"status": "error", "message": "no such endpoint"}})
        length = int(self.headers.get("Content-Length") or 0)
        form = parse_qs(self.rfile.read(length).decode("utf-8"))
        post = form.get("url", [""])[0]
        link = form.get("linkurl", [""])[0]
        with Handler.lock:
            Handler.asked += 1
        folder = self.post_dir(post)
        if folder is None:
            return self.send(404, {"data": {"status": "error", "message": f"post {post!r} not found"}})
        caption_file = os.path.join(folder, "caption.txt")
        caption = open(caption_file, encoding="utf-8").read().strip() if os.path.isfile(caption_file) else ""
        base = f"https://{self.headers.get('Host') or 'downloader.example'}/media/{quote(post)}/"
        files = sorted(f for f in os.listdir(folder) if os.path.splitext(f)[1].lower() in PHOTOS | VIDEOS)
        if not files:
            return self.send(404, {"data": {"status": "error", "message": f"post {post!r} has no files"}})
        photos = [f for f in files if os.path.splitext(f)[1].lower() in PHOTOS]
        entries = []
        for name in files:
            video = os.path.splitext(name)[1].lower() in VIDEOS
            url = base + quote(name)
            entries.append({
                "media_type": "video" if video else "photo",
                "caption": caption,
                "username": USERNAME,
                # A video's thumbnail is the post's first photo when it has one.
                "thumbnail": base + quote(photos[0]) if video and photos else url,
                "videourl": url,
                # Prefixed by the post id, so that two posts' files don't collide in the download folder.
                "video_name": f"{post}_{name}",
            })
        first = entries[0]
        self.send(200, {"data": dict(first, message="success", status="success",
                                     video_share_text=f"{caption}\n{link}".strip(),
                                     batchpost=entries if len(entries) > 1 else [])})

    def do_GET(self):
        path = unquote(urlsplit(self.path).path)
        if path == "/requests":
            return self.send(200, str(Handler.asked).encode(), "text/plain")
        parts = path.split("/")
        if len(parts) == 4 and parts[1] == "media" and self.post_dir(parts[2]) and parts[3] not in ("", ".", ".."):
            file = os.path.join(self.media, parts[2], parts[3])
            if os.path.isfile(file):
                with open(file, "rb") as fh:
                    body = fh.read()
                return self.send(200, body, mimetypes.guess_type(file)[0] or "application/octet-stream")
        self.send(404, {"data": {"status": "error", "message": "not found"}})


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("media", help="folder holding one folder per post id")
    parser.add_argument("--cert", required=True, help="PEM certificate for downloader.example")
    parser.add_argument("--key", required=True, help="PEM private key of that certificate")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=443)
    args = parser.parse_args()
    Handler.media = os.path.abspath(args.media)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(args.cert, args.key)
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    # The handshake runs in each request's thread, so a stalled client doesn't hold up the others.
    server.socket = context.wrap_socket(server.socket, server_side=True, do_handshake_on_connect=False)
    print(f"serving {Handler.media} on https://{args.host}:{args.port}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    sys.exit(main())
