#!/usr/bin/env python3
# Stand-in for the app's REST server, which can't be had here. It answers only the endpoints
# MyApi calls, from seed.json, and keeps every change in memory while it runs.
# Run: python3 stubs/server.py [port]   (default 8080; binds 127.0.0.1 only; stdlib only)

import json, os, random, re, sys, threading, traceback
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
IMAGES = os.path.join(HERE, "images")
LOCK = threading.Lock()
CHALLENGE_SIZE = 2
ROUTES = []

class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status, self.message = status, message

def route(method, pattern):
    def deco(fn):
        ROUTES.append((method, re.compile("^" + pattern + "$"), fn))
        return fn
    return deco

def as_int(value, name):
    if isinstance(value, int) and not isinstance(value, bool):
        return value
    if isinstance(value, str) and re.fullmatch(r"-?\d+", value.strip()):
        return int(value)
    raise ApiError(422, name + " must be a whole number")

def as_text(value, name):
    if not isinstance(value, str) or not value.strip():
        raise ApiError(422, name + " is required")
    return value.strip()

def ampm(dt):  # "hh:mm a" in English, whatever the host locale
    return "%02d:%02d %s" % (dt.hour % 12 or 12, dt.minute, "AM" if dt.hour < 12 else "PM")

# ---------------------------------------------------------------- state
def load_state(path):
    with open(path, encoding="utf-8") as f:
        seed = json.load(f)
    now = datetime.now().replace(second=0, microsecond=0)  # local time: match dates and times
    utc_now = datetime.now(timezone.utc).replace(microsecond=0)
    st = {"users": {u["id"]: u for u in seed["users"]},
          "games": {g["id"]: g for g in seed["games"]},
          "slider": seed["slider"], "payment_settings": seed["payment_settings"],
          "challenges": [], "matches": {}, "results": {}}
    for c in seed["challenges"]:
        c = dict(c)
        created = utc_now - timedelta(minutes=c.pop("created_minutes_ago"))
        c["createdAt"] = created.strftime("%Y-%m-%dT%H:%M:%SZ")
        c["players"] = [player(st, uid, None) for uid in c["players"]]
        st["challenges"].append(c)
    for m in seed["matches"]:
        m = dict(m)
        m["start"] = now + timedelta(minutes=m.pop("starts_in_minutes"))
        m["joins"] = [dict(j, username=st["users"][j["user_id"]]["username"]) for j in m["joins"]]
        st["matches"][m["id"]] = m
    for r in seed["results"]:
        r = dict(r)
        r["start"] = now - timedelta(minutes=r.pop("started_minutes_ago"))
        st["results"][r["id"]] = r
    return st

def player(st, user_id, username):
    user = st["users"].get(user_id) or {}
    return {"userId": user_id, "username": username or user.get("username"),
            "profile": user.get("profile")}

def gamename(st, game_id):
    return st["games"].get(game_id, {}).get("gamename")

def challenge_json(st, c):
    return {"id": c["id"], "challengeId": c["challengeId"], "userId": c["userId"],
            "gamename": gamename(st, c["game_id"]), "entryFee": c["entryFee"],
            "prizePool": c["prizePool"], "createdAt": c["createdAt"], "playerType": c["playerType"],
            "players": [{"username": p["username"], "profile": p["profile"]} for p in c["players"]]}

def match_json(st, m, user_id):
    joined = any(j["user_id"] == user_id for j in m["joins"])
    return {"id": m["id"], "gamename": gamename(st, m["game_id"]), "match_name": m["match_name"],
            "match_discription": m["match_discription"], "date": m["start"].strftime("%Y-%m-%d"),
            "time": ampm(m["start"]), "prizepool": m["prizepool"], "perkill": m["perkill"],
            "entryfee": m["entryfee"], "map": m["map"], "totalPlayer": str(m["totalPlayer"]),
            "totalPlayerJoined": str(len(m["joins"])), "images": m["images"],
            "matchCode": "joined" if joined else "", "matchstatus": m["matchstatus"],
            "exit_status": m["exit_status"], "exit_before_match_minutes": m["exit_before_match_minutes"],
            "roomid": m.get("roomid", ""), "roompass": m.get("roompass", "")}

def result_json(st, r):
    out = {k: r[k] for k in ("id", "prizepool", "perkill", "entryfee", "teamtype", "map",
                             "match_name", "matchno", "images", "videourl", "totalPlayer")}
    out.update(gamename=gamename(st, r["game_id"]), date=r["start"].strftime("%Y-%m-%d"),
               time=r["start"].strftime("%H:%M"))
    return out

def find_match(st, match_id):
    m = st["matches"].get(int(match_id))
    if m is None:
        raise ApiError(404, "Match not found")
    return m

# ---------------------------------------------------------------- endpoints
@route("GET", r"slider")
def get_slider(st, req):
    return 200, st["slider"]

@route("GET", r"games")
def get_games(st, req):
    return 200, list(st["games"].values())

@route("GET", r"users/by-earning")
def get_users_by_earning(st, req):
    users = sorted(st["users"].values(), key=lambda u: u["totalEarning"], reverse=True)
    return 200, [{"name": u["name"], "profile": u["profile"], "totalEarning": u["totalEarning"]}
                 for u in users]

@route("GET", r"payment-settings")
def get_payment_settings(st, req):
    return 200, st["payment_settings"]

@route("GET", r"esport/challenges")
def get_challenges(st, req):
    game_id = as_int(req.query.get("game_id"), "game_id")
    found = [c for c in st["challenges"] if c["game_id"] == game_id]
    found.sort(key=lambda c: (c["createdAt"], c["id"]), reverse=True)
    return 200, {"message": "%d challenge(s)" % len(found),
                 "matches": [challenge_json(st, c) for c in found]}

@route("POST", r"esport/challenges")
def create_challenge(st, req):
    body = req.json()
    game_id = as_int(body.get("gameId"), "gameId")
    if game_id not in st["games"]:
        raise ApiError(422, "Unknown gameId")
    user_id = as_int(body.get("userId"), "userId")
    fee, prize = as_int(body.get("entryFee"), "entryFee"), as_int(body.get("prizePool"), "prizePool")
    match_type, match_at = as_text(body.get("matchType"), "matchType"), as_text(body.get("matchAt"), "matchAt")
    taken = {c["challengeId"] for c in st["challenges"]}
    code = str(random.randint(10000, 99999))
    while code in taken:
        code = str(random.randint(10000, 99999))
    c = {"id": max((c["id"] for c in st["challenges"]), default=0) + 1, "challengeId": code,
         "game_id": game_id, "userId": user_id, "entryFee": fee, "prizePool": prize,
         "createdAt": datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%SZ"),
         "playerType": "solo", "matchType": match_type, "passcode": body.get("passcode"),
         "matchAt": match_at, "players": []}
    st["challenges"].append(c)
    return 201, {"message": "Challenge created", "match": challenge_json(st, c)}

@route("POST", r"esport/challenges/(\d+)/join")
def join_challenge(st, req, cid):
    c = next((c for c in st["challenges"] if c["id"] == int(cid)), None)
    if c is None:
        raise ApiError(404, "Challenge not found")
    body = req.json()
    user_id = as_int(body.get("userId"), "userId")
    username = as_text(body.get("username"), "username")
    if any(p["userId"] == user_id for p in c["players"]):
        raise ApiError(422, "You already joined this challenge")
    if len(c["players"]) >= CHALLENGE_SIZE:
        raise ApiError(422, "Challenge is full")
    c["players"].append(player(st, user_id, username))
    return 200, {"message": "Joined", "match": challenge_json(st, c)}

@route("GET", r"matches")
def get_matches(st, req):
    game_id = as_int(req.query.get("game_id"), "game_id")
    user_id = as_int(req.query.get("user_id", "0"), "user_id")
    found = sorted((m for m in st["matches"].values() if m["game_id"] == game_id),
                   key=lambda m: (m["start"], m["id"]))
    return 200, [match_json(st, m, user_id) for m in found]

@route("GET", r"matches/(\d+)/players")
def get_players(st, req, mid):
    m = find_match(st, mid)
    return 200, [{"username": j["username"], "slot_no": j["slot_no"], "game_userId": j["game_uid"]}
                 for j in sorted(m["joins"], key=lambda j: j["slot_no"])]

@route("POST", r"matches/(\d+)/join")
def join_match(st, req, mid):
    m = find_match(st, mid)
    form = req.form()
    user_id = as_int(form.get("user_id"), "user_id")
    username = as_text(form.get("username"), "username")
    game_uid = as_text(form.get("game_uid"), "game_uid")
    if any(j["user_id"] == user_id for j in m["joins"]):
        raise ApiError(422, "You already joined this match")
    free = sorted(set(range(1, m["totalPlayer"] + 1)) - {j["slot_no"] for j in m["joins"]})
    if not free:
        raise ApiError(422, "Match is full")
    m["joins"].append({"user_id": user_id, "username": username, "game_uid": game_uid,
                       "slot_no": free[0]})
    return 200, {"message": "Joined in slot %d" % free[0]}

@route("POST", r"matches/(\d+)/exit")
def exit_match(st, req, mid):
    m = find_match(st, mid)
    user_id = as_int(req.form().get("user_id"), "user_id")
    mine = [j for j in m["joins"] if j["user_id"] == user_id]
    if not mine:
        raise ApiError(422, "You have not joined this match")
    m["joins"].remove(mine[0])
    return 200, {"message": "Exited the match, slot %d is free" % mine[0]["slot_no"]}

@route("GET", r"matches/(\d+)/joined/(\d+)")
def check_joined(st, req, mid, uid):
    user_id = int(uid)
    if int(mid) in st["matches"]:
        return 200, {"success": any(j["user_id"] == user_id for j in st["matches"][int(mid)]["joins"])}
    if int(mid) in st["results"]:
        return 200, {"success": user_id in st["results"][int(mid)]["joined"]}
    raise ApiError(404, "Match not found")

@route("GET", r"results")
def get_results(st, req):
    game_id = as_int(req.query.get("game_id"), "game_id")
    found = sorted((r for r in st["results"].values() if r["game_id"] == game_id),
                   key=lambda r: r["start"], reverse=True)
    return 200, [result_json(st, r) for r in found]

@route("GET", r"matches/(\d+)/winners")
def get_winners(st, req, rid):
    r = st["results"].get(int(rid))
    if r is None:
        raise ApiError(404, "Result not found")
    return 200, [{"username": st["users"][w["user_id"]]["username"], "kills": w["kills"],
                  "winning": w["winning"]} for w in r["winners"]]

# ---------------------------------------------------------------- HTTP
def absolute(obj, base):  # "/images/x.png" -> "http://<Host>/images/x.png"
    if isinstance(obj, dict):
        return {k: absolute(v, base) for k, v in obj.items()}
    if isinstance(obj, list):
        return [absolute(v, base) for v in obj]
    if isinstance(obj, str) and obj.startswith("/"):
        return base + obj
    return obj

class Request:
    def __init__(self, handler, query):
        self.query = {k: v[0] for k, v in parse_qs(query, keep_blank_values=True).items()}
        length = int(handler.headers.get("Content-Length") or 0)
        self.raw = handler.rfile.read(length).decode("utf-8", "replace") if length else ""

    def json(self):
        try:
            return dict(json.loads(self.raw or "{}"))
        except (TypeError, ValueError):
            raise ApiError(400, "Body is not a JSON object")

    def form(self):
        return {k: v[0] for k, v in parse_qs(self.raw, keep_blank_values=True).items()}

class Handler(BaseHTTPRequestHandler):
    server_version = "WintrixStandIn/1.0"

    def log_message(self, fmt, *args):  # one short line per request
        sys.stderr.write(fmt % args + "\n")

    def send_bytes(self, status, ctype, data):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def handle_any(self, method):
        url = urlsplit(self.path)
        path = url.path.strip("/")
        image = re.fullmatch(r"images/([A-Za-z0-9_.-]+\.png)", path)
        if method == "GET" and image and os.path.isfile(os.path.join(IMAGES, image.group(1))):
            with open(os.path.join(IMAGES, image.group(1)), "rb") as f:
                return self.send_bytes(200, "image/png", f.read())
        try:
            req = Request(self, url.query)
            for m, pattern, fn in ROUTES:
                found = pattern.match(path)
                if m == method and found:
                    with LOCK:
                        status, obj = fn(self.server.state, req, *found.groups())
                    break
            else:
                status, obj = 404, {"message": "Not found"}
        except ApiError as e:
            status, obj = e.status, {"message": e.message}
        except Exception:
            traceback.print_exc()
            status, obj = 500, {"message": "Server error"}
        host = self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_address[1]
        data = json.dumps(absolute(obj, "http://" + host), ensure_ascii=False).encode("utf-8")
        self.send_bytes(status, "application/json; charset=utf-8", data)

    def do_GET(self): self.handle_any("GET")

    def do_POST(self): self.handle_any("POST")

if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.state = load_state(os.path.join(HERE, "seed.json"))
    print("stand-in server on http://127.0.0.1:%d/" % port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        server.server_close()
