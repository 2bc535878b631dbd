# Stand-in for the outside services the app calls: Baidu OCR (general_basic, run by Debian's tesseract),
# Baidu picture translation (answers the uploaded picture untranslated) and the dict.cn dictionary site
# (entries from stubs/dict_words.json). Usage: python3 stubs/services.py PORT  (binds 127.0.0.1 only)
import base64
import binascii
import email.parser
import html
import json
import os
import subprocess
import sys
import tempfile
import urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

WORDS_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "dict_words.json")


def recognize(image):
    fd, path = tempfile.mkstemp()
    try:
        with os.fdopen(fd, "wb") as file:
            file.write(image)
        run = subprocess.run(["tesseract", path, "stdout", "-l", "chi_sim+eng"], capture_output=True)
    finally:
        os.remove(path)
    if run.returncode != 0:
        return None
    return [line.strip() for line in run.stdout.decode("utf-8", "replace").splitlines() if line.strip()]


def ocr(body):
    image = urllib.parse.parse_qs(body.decode("ascii", "replace")).get("image", [""])[0]
    if not image:
        return {"error_code": 216200, "error_msg": "empty image"}
    try:
        lines = recognize(base64.b64decode(image))
    except binascii.Error:
        lines = None
    if lines is None:
        return {"error_code": 216201, "error_msg": "image format error"}
    return {"log_id": 1, "words_result_num": len(lines), "words_result": [{"words": line} for line in lines]}


def picture(content_type, body):
    message = email.parser.BytesParser().parsebytes(
        b"Content-Type: " + content_type.encode("latin-1") + b"\r\n\r\n" + body)
    fields = {}
    if message.is_multipart():
        for part in message.get_payload():
            name = part.get_param("name", header="content-disposition")
            if name:
                fields[name] = part.get_payload(decode=True) or b""
    source = fields.get("from", b"").decode()
    target = fields.get("to", b"").decode()
    if not source or not target:
        return {"error_code": "54000", "error_msg": "Missing parameter"}
    if not fields.get("image"):
        return {"error_code": "69001", "error_msg": "Missing image"}
    data = {"from": source, "to": target, "sumSrc": "", "sumDst": "",
            "pasteImg": base64.b64encode(fields["image"]).decode("ascii")}
    return {"error_code": "0", "error_msg": "success", "data": data}


def dictionary_page(word):
    with open(WORDS_FILE, encoding="utf-8") as file:
        entry = json.load(file).get(word.strip().lower())
    section = ""
    if entry:
        link = "/" + urllib.parse.quote(word)
        meanings = "".join("<li>%s</li>" % html.escape(meaning) for meaning in entry["meanings"])
        section = ('<div class="section"><h1 class="keyword">%s</h1><div class="phonetic">%s</div>'
                   '<div class="basic"><span class="pos">%s</span><ul>%s</ul></div>'
                   '<div class="sort"><p>%s</p><p>%s</p><a href="%s">%s</a></div></div>') % (
            html.escape(word), html.escape(entry["phonetic"]), html.escape(entry["pos"]), meanings,
            html.escape(entry["example"]), html.escape(entry["example_zh"]), link, html.escape(word))
    return ('<!DOCTYPE html><html><head><meta charset="utf-8"><title>%s</title></head><body>'
            '<div id="content"><div class="main">%s</div></div></body></html>') % (html.escape(word), section)


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, content_type, text):
        data = text.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        word = urllib.parse.unquote(urllib.parse.urlsplit(self.path).path.lstrip("/"))
        self.answer(200, "text/html; charset=utf-8", dictionary_page(word))

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        path = urllib.parse.urlsplit(self.path).path
        if path == "/rest/2.0/ocr/v1/general_basic":
            result = ocr(body)
        elif path == "/api/trans/sdk/picture":
            result = picture(self.headers.get("Content-Type", ""), body)
        else:
            return self.answer(404, "text/plain", "not found")
        self.answer(200, "application/json; charset=utf-8", json.dumps(result, ensure_ascii=False))


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
