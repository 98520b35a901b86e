// Stand-in for the shop's WooCommerce-style REST API, which can't be had here: a small HTTP server
// on 127.0.0.1 over shop.json (products and chat contacts) and the images beside it. It keeps the
// reviews posted to it and recomputes the product's average_rating from them.
// Start: node stubs/shop.js   (port: PORT, default 8080)
const http = require('http');
const fs = require('fs');
const path = require('path');

const port = Number(process.env.PORT || 8080);
const shop = JSON.parse(fs.readFileSync(path.join(__dirname, 'shop.json'), 'utf8'));
const reviews = [];
const api = '/wp-json/wc/v3/';

function send(res, status, body) {
  res.writeHead(status, {'Content-Type': 'application/json'});
  res.end(JSON.stringify(body));
}

function addReview(form, res) {
  const review = {};
  for (const field of ['product_id', 'review', 'reviewer', 'reviewer_email', 'rating']) {
    if (!form.get(field)) return send(res, 400, {code: 'rest_missing_callback_param', message: 'Missing parameter: ' + field});
    review[field] = form.get(field);
  }
  const product = shop.products.find(p => p.id === Number(review.product_id));
  if (!product) return send(res, 400, {code: 'woocommerce_rest_review_invalid_product_id', message: 'Invalid product ID.'});
  review.id = reviews.push(review);
  review.rating = Number(review.rating);
  const total = Number(product.average_rating) * product.rating_count + review.rating;
  product.rating_count++;
  product.average_rating = String(Math.round(total / product.rating_count * 100) / 100);
  send(res, 201, review);
}

http.createServer((req, res) => {
  const url = new URL(req.url, 'http://' + req.headers.host);
  if (req.method === 'GET' && url.pathname === api + 'products') {
    // The images' names in shop.json become addresses on this server.
    send(res, 200, shop.products.map(p => Object.assign({}, p, {
      images: p.images.map(image => ({src: url.origin + '/images/' + image.src}))
    })));
  } else if (req.method === 'GET' && url.pathname === api + 'chats') {
    send(res, 200, shop.chats);
  } else if (req.method === 'GET' && url.pathname.startsWith('/images/')) {
    fs.readFile(path.join(__dirname, 'images', path.basename(url.pathname)), (err, png) => {
      if (err) return send(res, 404, {message: 'No such image.'});
      res.writeHead(200, {'Content-Type': 'image/png'});
      res.end(png);
    });
  } else if (req.method === 'POST' && url.pathname === api + 'products/reviews') {
    let body = '';
    req.on('data', chunk => body += chunk);
    req.on('end', () => addReview(new URLSearchParams(body), res));
  } else {
    send(res, 404, {message: 'No route matches ' + req.method + ' ' + url.pathname});
  }
}).listen(port, '127.0.0.1', () => console.log('shop on http://127.0.0.1:' + port + '/'));
