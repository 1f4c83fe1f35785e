"""Stand-in of the auction trading API server, for running and testing the client here.

Usage: python3 stubs/api_stub.py PORT
Listens on 127.0.0.1:PORT and serves the data of api_data.json beside it: POST /api/login gives a
new token to a known login and password, and every GET needs one of those tokens as a Bearer header.
"""
import json
import os
import secrets
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'api_data.json')) as f:
    DATA = json.load(f)
TOKENS = set()

# path -> (list in the data file, query parameter that selects by a key of its items)
LISTS = {
    '/api/auctions': ('auctions', None, None),
    '/api/auction-sessions/': ('auctionSessions', 'auction', 'auctionName'),
    '/api/markets': ('markets', None, None),
    '/api/bidding-levels/': ('biddingLevels', 'market', 'marketName'),
}


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        if urlsplit(self.path).path != '/api/login':
            return self.answer(404, {'error': 'not found'})
        try:
            body = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))))
            user = {'login': body['login'], 'password': body['password']}
        except (ValueError, KeyError, TypeError):
            return self.answer(400, {'error': 'bad request'})
        if user not in DATA['users']:
            return self.answer(401, {'error': 'wrong login or password'})
        token = secrets.token_hex(16)
        TOKENS.add(token)
        self.answer(200, {'token': token})

    def do_GET(self):
        auth = self.headers.get('Authorization', '')
        if not auth.startswith('Bearer ') or auth[len('Bearer '):] not in TOKENS:
            return self.answer(401, {'error': 'unauthorized'})
        url = urlsplit(self.path)
        if url.path not in LISTS:
            return self.answer(404, {'error': 'not found'})
        name, param, key = LISTS[url.path]
        items = DATA[name]
        if param:
            wanted = parse_qs(url.query).get(param, [None])[0]
            items = [item for item in items if item[key] == wanted]
        self.answer(200, {'_data': items, '_notification': {'message': f'{len(items)} item(s)'}})


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
